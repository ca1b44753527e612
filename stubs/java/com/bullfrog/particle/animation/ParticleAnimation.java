package com.bullfrog.particle.animation;

/**
 * Stand-in for the particle library's animations (com.bullfrog.particle, no registry serves it).
 */
public class ParticleAnimation {
    public static final Companion Companion = new Companion();
    private static final ParticleAnimation EXPLOSION = new ParticleAnimation();

    public static final class Companion {
        public ParticleAnimation getEXPLOSION() {
            return EXPLOSION;
        }
    }
}
