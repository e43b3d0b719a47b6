/*
 * Stand-in for the GPU and the GL thread, which the host (Robolectric) does not have: GLSurfaceView never
 * calls its renderer there. It hands GL2DView a GL10 that draws nothing and calls the renderer the way the
 * GL thread would: the surface once, then a frame at each drawFrame().
 */
package com.nortevel.game.opengl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class RendererStandIn {
	/** A GL10 whose calls do nothing; those that return a number return 0. */
	public static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, new InvocationHandler() {
				@Override
				public Object invoke(Object proxy, Method method, Object[] args) {
					return method.getReturnType() == int.class ? Integer.valueOf(0) : null;
				}
			});

	private final GL2DView _view;

	public RendererStandIn(GL2DView view, int width, int height) {
		_view = view;
		view.onSurfaceCreated(GL, null);
		view.onSurfaceChanged(GL, width, height);
	}

	public void drawFrame() {
		_view.onDrawFrame(GL);
	}
}
