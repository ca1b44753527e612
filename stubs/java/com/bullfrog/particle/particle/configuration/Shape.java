package com.bullfrog.particle.particle.configuration;

/**
 * Stand-in for the particle library's shapes (com.bullfrog.particle, no registry serves it).
 */
public enum Shape {
    CIRCLE, BITMAP
}
