/*
 * Drives the bike's Box2D body each frame: update turns GameLayer's static input mode and axes
 * into a lean for steer, then uses the SpeedUp and Brake keys to spin the front tire or stop both
 * tires. The constructor fills every body and joint field from a loader, so nothing here works
 * before it has run. Speed-up keeps latched state across frames, so the spin ramps from the tire
 * speed sampled on the first pressed frame.
 */
package com.pelvilia.game.doodlemoto.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.pelvilia.game.doodlemoto.input.InputKey;
import com.pelvilia.game.doodlemoto.layers.GameLayer;
import com.pelvilia.game.doodlemoto.manager.GameState;

import org.cocos2d.c.a.l;
import org.cocos2d.j.e;

public class BikePhysics extends PhysicsNode {
	public RevoluteJoint backShock;
	public RevoluteJoint frontShock;
	private boolean speedUpLatched;
	private float speedUpTime;
	private Body frontTire;
	private Body backTire;
	private float targetSpeed;
	private float baseSpeed;
	private org.cocos2d.c.c bikeLoader = new org.cocos2d.c.c();
	private l bikeNode;
	private l motoNode;
	private GameLayer gameLayer;

	public BikePhysics(World world, GameLayer layer, e point) {
		this.gameLayer = layer;
		this.speedUpTime = 0.0F;
		this.bikeLoader.a(String.format("moto_1.plhs", GameState.worldIndex));
		this.bikeLoader.a(world, layer);
		this.bikeNode = this.bikeLoader.b("bike_body");
		this.backShock = (RevoluteJoint) this.bikeLoader.c("backwheel_shock").a();
		this.frontShock = (RevoluteJoint) this.bikeLoader.c("frontwheel_shock").a();
		this.frontTire = this.bikeLoader.b("bike_tire_1").c();
		this.backTire = this.bikeLoader.b("bike_tire").c();
		this.motoNode = this.bikeLoader.b("moto_1_1");
	}

	// 根据倾转方向与当前角速度算出角冲量,使车身转向目标方向
	private void steer(float dt, int direction) {
		// The impulse works out to inertia × (-0.35·direction − current angular velocity), which
		// sets the angular velocity straight to -0.35·direction. For example, direction 8 with the
		// body at rest gives -2.8 rad/s. The ±6.28 wrap only changes f1 when the per-step delta
		// exceeds a full turn.
		float f1 = -0.35F * direction * dt;
		f1 -= getBody().getAngularVelocity() * dt;
		while (f1 > 6.28D)
			f1 = (float) (f1 - 6.28D);
		while (f1 < -6.28D)
			f1 = (float) (f1 + 6.28D);
		float impulse = f1 / dt;
		impulse *= getBody().getInertia();
		getBody().applyAngularImpulse(impulse, true);
	}

	public Body getBody() {
		return this.bikeNode.c();
	}

	@Override
	public void update(float dt) {
		// Steering only runs while gameLayer.isRunning(). With no lean it applies zero torque,
		// which adds nothing but wakes the body through the true flag.
		if (GameLayer.inputMode == 0 && gameLayer.isRunning()) {
			if (GameLayer.axisX == 0)
				getBody().applyTorque(0.0F, true);
			else
				steer(dt, GameLayer.axisX);
		} else if (GameLayer.inputMode == 1 && gameLayer.isRunning()) {
			if (GameLayer.axisY == 0) {
				getBody().applyTorque(0.0F, true);
			} else
				steer(dt, GameLayer.axisY);
		} else if (GameLayer.inputMode == 2 && gameLayer.isRunning()) {
			if (isInputActive(InputKey.TiltBack))
				steer(dt, -8);
			else if (isInputActive(InputKey.TiltFore))
				steer(dt, 8);
			else
				getBody().applyTorque(0.0F, true);
		}
		// SpeedUp wins over Brake. When neither key is held, the latch and timer reset, so the
		// next press samples the tire speed afresh.
		if (isInputActive(InputKey.SpeedUp)) {
			// 如果没有锁住加速,锁一次;
			if (!this.speedUpLatched) {
				this.speedUpLatched = true;
				this.speedUpTime = 0.0F;
				// 记住前轮的初始角速度(至多-15);
				this.baseSpeed = Math.min(this.frontTire.getAngularVelocity(), -15.0F);
				this.targetSpeed = this.baseSpeed;
			}
			// 目标角速度达到-100后不再加速;
			if (this.targetSpeed > -100.0F) {
				if (this.speedUpTime < 5.0F)
					this.speedUpTime += dt;
				// Example: with base -15, after 5 s held the target is -15 - 50 = -65. Because
				// speedUpTime stops growing near 5, the target only passes -100 when the sampled
				// base was already below about -50.
				this.targetSpeed = (this.baseSpeed - this.speedUpTime * 10.0F);
				this.frontTire.setAngularVelocity(this.targetSpeed);
			}
		} else if (isInputActive(InputKey.Brake)) {
			this.speedUpLatched = false;
			this.speedUpTime = 0.0F;
			// On every braking frame both tires are forced to zero spin, overriding whatever the
			// physics step produced.
			this.frontTire.setAngularVelocity(0.0F);
			this.backTire.setAngularVelocity(0.0F);
		} else {
			this.speedUpLatched = false;
			this.speedUpTime = 0.0F;
		}
	}

	public Body getFrontTire() {
		return this.frontTire;
	}

	public e getBikePosition() {
		return this.bikeNode.getPosition();
	}

	public e getMotoPosition() {
		return this.motoNode.getPosition();
	}

	public float getBikeAngle() {
		return getBody().getAngle();
	}

	@Override
	public void onExit() {
		this.bikeLoader.a();
	}
}
