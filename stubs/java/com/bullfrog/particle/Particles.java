/*
 * Only anchor, size and bitmap are kept; the other builder calls return the manager unchanged.
 */
package com.bullfrog.particle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bullfrog.particle.animation.ParticleAnimation;
import com.bullfrog.particle.particle.configuration.Shape;

/**
 * Stand-in for the particle library (com.bullfrog.particle, no registry serves it): no particle
 * renderer; start() shows the burst as one image at the anchor inside the container, cancel()
 * removes it. Count, shapes, radius, stroke and animation only matter to a renderer.
 */
public class Particles implements IParticleManager {
    public static final Companion Companion = new Companion();
    private final Context context;
    private final ViewGroup container;
    private View anchor;
    private int width;
    private int height;
    private int resId;
    private ImageView burst;

    public static final class Companion {
        public IParticleManager with(Context context, ViewGroup container) {
            return new Particles(context, container);
        }
    }

    private Particles(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    @Override
    public IParticleManager particleNum(int num) {
        return this;
    }

    @Override
    public IParticleManager anchor(View view) {
        anchor = view;
        return this;
    }

    @Override
    public IParticleManager shape(Shape... shapes) {
        return this;
    }

    @Override
    public IParticleManager radius(int min, int max) {
        return this;
    }

    @Override
    public IParticleManager strokeWidth(float width) {
        return this;
    }

    @Override
    public IParticleManager size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    @Override
    public IParticleManager anim(ParticleAnimation animation) {
        return this;
    }

    @Override
    public IParticleManager bitmap(int resId) {
        this.resId = resId;
        return this;
    }

    @Override
    public void start() {
        cancel();
        burst = new ImageView(context);
        burst.setImageResource(resId);
        // getX and getY are relative to the anchor's parent, so the image lines up only when the
        // container has the same origin.
        burst.setX(anchor.getX());
        burst.setY(anchor.getY());
        container.addView(burst, new ViewGroup.LayoutParams(width, height));
    }

    @Override
    public void cancel() {
        container.removeView(burst);
    }
}
