/*
 * Every setter returns the manager, so calls chain before start() or cancel().
 */
package com.bullfrog.particle;

import android.view.View;

import com.bullfrog.particle.animation.ParticleAnimation;
import com.bullfrog.particle.particle.configuration.Shape;

/**
 * Stand-in for the particle library's builder (com.bullfrog.particle, no registry serves it).
 */
public interface IParticleManager {
    IParticleManager particleNum(int num);

    IParticleManager anchor(View view);

    IParticleManager shape(Shape... shapes);

    IParticleManager radius(int min, int max);

    IParticleManager strokeWidth(float width);

    IParticleManager size(int width, int height);

    IParticleManager anim(ParticleAnimation animation);

    IParticleManager bitmap(int resId);

    void start();

    void cancel();
}
