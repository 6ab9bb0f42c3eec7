/*
 * Builds a rider from a seat box, bodies taken from a rider loader and an animated sprite, then
 * welds them to the bike's body. Each frame it drives particles, engine sounds and the lean
 * animation from the same input state BikePhysics reads. The posture setters keep a signed
 * position in currentFrame and a forward frame list in animFrames, so a later reset can play the
 * lean back. finish sets a flag that the next update acts on once: it destroys the four welds,
 * swaps the sprite for the loader's nodes, throws the torso and schedules ccsrestart, which leads
 * to GameScene.showLoading.
 */
package com.pelvilia.game.doodlemoto.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.pelvilia.game.doodlemoto.app.DebugLog;
import com.pelvilia.game.doodlemoto.app.GameApp;
import com.pelvilia.game.doodlemoto.input.InputKey;
import com.pelvilia.game.doodlemoto.layers.GameLayer;
import com.pelvilia.game.doodlemoto.manager.SoundManager;

import java.util.ArrayList;
import java.util.Collections;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.c.a.l;
import org.cocos2d.e.a;
import org.cocos2d.e.i;
import org.cocos2d.e.j;
import org.cocos2d.e.k;
import org.cocos2d.e.m;
import org.cocos2d.f.g;
import org.cocos2d.j.e;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.opengl.CCTexture2D;

public class RiderPhysics extends PhysicsNode {
	private Body headBody;
	private Body seatBody;
	private Body torsoBody;
	private Body lowerLegBody;
	private Body lowerLeg1Body;
	private Joint seatJoint;
	private Joint torsoJoint;
	private Joint lowerLegJoint;
	private Joint lowerLeg1Joint;
	private org.cocos2d.c.c riderLoader;
	private l torsoNode;
	private i middleSprite;
	private ArrayList backFrames;
	private ArrayList frontFrames;
	/**
	 * Signed posture: positive values count front-lean frames, negative values count back-lean
	 * frames, and 0 is upright. The rake setters start their next animation from here.
	 */
	private int currentFrame;
	private boolean restartScheduled;
	private boolean finished;
	/**
	 * Holds the frames from the first one up to the current posture, so resetPosture can play them
	 * in reverse.
	 */
	private ArrayList animFrames;
	private ArrayList riderNodes = new ArrayList();
	private BikePhysics bike;
	private GameLayer gameLayer;
	private World world;
	/**
	 * Counts frames while accelerating or braking to pace the engine sounds.
	 */
	int frameCounter = 0;
	private g motoParticles = null;
	private g dustParticles = null;
	private k frameCache = k.a();

	public RiderPhysics(World world, GameLayer layer, BikePhysics bike) {
		this.world = world;
		this.gameLayer = layer;
		this.bike = bike;
		this.animFrames = new ArrayList();
		// Order matters: createRider stores middleSprite as the seat's user data, so the sprites
		// come first, and createJoints needs the bodies that createRider makes.
		createSprites(layer, bike);
		createRider(world, bike);
		createJoints(bike);
		this.finished = false;
		this.restartScheduled = false;
	}

	private void createRider(World world, BikePhysics bike) {
		// The emitters are only created when GameApp.debug is false. Every later use checks them
		// for null.
		if (!GameApp.debug) {
			CCTexture2D localCCTexture2D = m.a().a("lizi.png");
			this.motoParticles = g.b("motopticle.plist");
			this.motoParticles.a(localCCTexture2D);
			this.motoParticles.b(1);
			this.gameLayer.addChild(this.motoParticles);
			localCCTexture2D = m.a().a("penjiam.png");
			this.dustParticles = g.b("jianceng.plist");
			this.dustParticles.a(localCCTexture2D);
			this.dustParticles.b(1);
			this.gameLayer.addChild(this.dustParticles);
		}
		BodyDef localBodyDef = new BodyDef();
		localBodyDef.type = BodyType.DynamicBody;
		e localHwCCPoint = bike.getBikePosition();
		// Example: a bike at (100, 200) puts the seat at (112/56, 235/56) = (2.0, about 4.2).
		localBodyDef.position.set((localHwCCPoint.a + 12.0F) / 56.0F,
				(localHwCCPoint.b + 35.0F) / 56.0F);
		this.seatBody = world.createBody(localBodyDef);
		PolygonShape localB2PolygonShape = new PolygonShape();
		// Box2D takes half-extents here, so the seat is a 0.2 × 0.2 square.
		localB2PolygonShape.setAsBox(0.1F, 0.1F);
		FixtureDef localB2FixtureDef = new FixtureDef();
		localB2FixtureDef.density = 1.0F;
		localB2FixtureDef.friction = 0.1F;
		localB2FixtureDef.restitution = 0.1F;
		localB2FixtureDef.shape = localB2PolygonShape;
		// A negative group index means this fixture never collides with other fixtures in group
		// -1.
		localB2FixtureDef.filter.groupIndex = -1;
		this.seatBody.createFixture(localB2FixtureDef);
		this.seatBody.setUserData(this.middleSprite);
		this.riderLoader = new org.cocos2d.c.c();
		this.riderLoader.a("rider.plhs");
		this.riderLoader.a(this.world, this.gameLayer);
		this.torsoNode = this.riderLoader.b("rider_torso");
		this.torsoBody = this.riderLoader.b("rider_torso").c();
		this.lowerLegBody = this.riderLoader.b("rider_leg_lower").c();
		this.lowerLeg1Body = this.riderLoader.b("rider_leg_lower_1").c();
		this.headBody = this.riderLoader.b("rider_head").c();
		this.riderNodes = this.riderLoader.a(org.cocos2d.c.d.DEFAULT_TAG);
		// The loader's nodes stay hidden while middleSprite shows the rider. update makes them
		// visible when the ride finishes.
		for (int i = 0; i < this.riderNodes.size(); i++) {
			l localHwCCNode = (l) this.riderNodes
					.get(i);
			localHwCCNode.setVisible(false);
		}
	}

	/**
	 * Welds each of the four rider bodies to the bike body at the rider body's own world centre.
	 * They then move rigidly with the bike until update destroys the joints on finish.
	 */
	private void createJoints(BikePhysics bike) {
		WeldJointDef localB2WeldJointDef = new WeldJointDef();
		localB2WeldJointDef.initialize(this.seatBody, bike
				.getBody(), this.seatBody.getWorldCenter());
		this.seatJoint = this.world.createJoint(localB2WeldJointDef);
		localB2WeldJointDef = new WeldJointDef();
		localB2WeldJointDef.initialize(this.torsoBody, bike
				.getBody(), this.torsoBody.getWorldCenter());
		this.torsoJoint = this.world.createJoint(localB2WeldJointDef);
		localB2WeldJointDef = new WeldJointDef();
		localB2WeldJointDef.initialize(this.lowerLegBody, bike
				.getBody(), this.lowerLegBody.getWorldCenter());
		this.lowerLegJoint = this.world.createJoint(localB2WeldJointDef);
		localB2WeldJointDef = new WeldJointDef();
		localB2WeldJointDef.initialize(this.lowerLeg1Body, bike
				.getBody(), this.lowerLeg1Body.getWorldCenter());
		this.lowerLeg1Joint = this.world.createJoint(localB2WeldJointDef);
	}

	private void createSprites(CCLayer gameLayer, BikePhysics bike) {
		this.middleSprite = i.a(this.frameCache.c("middle.png"));
		e localHwCCPoint = bike.getBikePosition();
		this.middleSprite.setPosition(localHwCCPoint.a, localHwCCPoint.b);
		this.middleSprite.setAnchorPoint(0.54F, 0.54F);
		this.middleSprite.setScale(0.8F);
		gameLayer.addChild(this.middleSprite);
		this.frontFrames = new ArrayList();
		// The names rider_front_1.png to rider_front_10.png go into indices 0 to 9. The back list
		// below follows the same scheme.
		for (int i = 0; i < 10; i++) {
			String str = String.format("%d", new Object[]{Integer.valueOf(i + 1)});
			str = str + ".png";
			j localCCSpriteFrame = this.frameCache
					.c("rider_front_" + str);
			this.frontFrames.add(localCCSpriteFrame);
		}
		this.backFrames = new ArrayList();
		for (int i = 0; i < 10; i++) {
			String str = String.format("%d", new Object[]{Integer.valueOf(i + 1)});
			str = str + ".png";
			j localCCSpriteFrame = this.frameCache
					.c("rider_back_" + str);
			this.backFrames.add(localCCSpriteFrame);
		}
	}

	private void updateMotoParticles() {
		if (this.motoParticles != null) {
			e localHwCCPoint = this.bike.getMotoPosition();
			this.motoParticles.setPosition(localHwCCPoint.a - 10.0F,
					localHwCCPoint.b);
		}
	}

	private void updateDustParticles() {
		if (this.dustParticles != null) {
			e localHwCCPoint1 = this.gameLayer.getFocusPosition();
			// 57.2 approximates degrees per radian. A bike angle of 0.5 rad gives 28.6 + 70 =
			// 98.6.
			float angle = this.bike.getBikeAngle() * 57.2F + 70.0F;
			this.dustParticles.i(angle);
			this.dustParticles.setPosition(localHwCCPoint1);
		}
	}

	public void finishRide() {
		finish();
	}

	@Override
	public void update(float dt) {
		super.update(dt);

		// Acceleration effects only run before finish. rideMode 1 adds the dust emitter, which is
		// positioned and angled with the bike each frame.
		if (isInputActive(InputKey.SpeedUp) && !this.finished) {
			updateMotoParticles();
			DebugLog.logDebug("点击加速", "********");
			setExhaustEmitting(true);
			if (GameLayer.rideMode == 1) {
				updateDustParticles();
				setDustEmitting(true);
			}
			// frameCounter starts at 0, so the sound plays on the first held frame and then every
			// 30th; braking uses every 35th. The counter is shared, so switching straight from one
			// branch to the other keeps its count.
			if (this.frameCounter % 30 == 0)
				SoundManager.getInstance().playSound(8);
			this.frameCounter += 1;
		} else if (isInputActive(InputKey.Brake)
				&& GameLayer.rideMode == 1 && !this.finished) {
			setExhaustEmitting(false);
			setDustEmitting(false);
			if (this.frameCounter % 35 == 0)
				SoundManager.getInstance().playSound(0);
			this.frameCounter += 1;
		} else {
			setExhaustEmitting(false);
			setDustEmitting(false);
			// Releasing both keys resets the counter, so the next press sounds at once.
			this.frameCounter = 0;
		}
		// 结束后解除骑手与车身的焊接,显示骑手各部件,延时后重新开始
		if ((this.finished) && (!this.restartScheduled)) {
			this.restartScheduled = true;
			this.world.destroyJoint(this.seatJoint);
			this.seatJoint = null;
			this.world.destroyJoint(this.torsoJoint);
			this.torsoJoint = null;
			this.world.destroyJoint(this.lowerLegJoint);
			this.lowerLegJoint = null;
			this.world.destroyJoint(this.lowerLeg1Joint);
			this.lowerLeg1Joint = null;
			this.middleSprite.setVisible(false);
			for (int i = 0; i < this.riderNodes.size(); i++) {
				l localHwCCNode = (l) this.riderNodes.get(i);
				localHwCCNode.setVisible(true);
			}
			// The freed torso is launched at (10, 80) as soon as its weld is gone.
			this.torsoBody.setLinearVelocity(10.0F, 80.0F);
			// After 4 s the sequence calls ccsrestart on this node, looking it up by its name
			// string, so renaming that method breaks the restart. restartScheduled keeps this
			// block to a single run.
			this.gameLayer.runAction(CCSequence.actions(CCDelayTime.action(4.0F), CCCallFuncN.action(this, "ccsrestart")));
		}


		// The lean animation is chosen per input mode, as in BikePhysics.update, but keeps running
		// after finish. Mode 2 passes the key state; modes 1 and 0 pass the axis value.
		if (GameLayer.inputMode == 2) {
			if (isInputActive(InputKey.TiltBack)) {
				setBackRake(getInputState(InputKey.TiltBack));
			} else if (isInputActive(InputKey.TiltFore)) {
				setFrontRake(getInputState(InputKey.TiltFore));
			} else {
				resetPosture();
			}
		} else if (GameLayer.inputMode == 1) {
			if (GameLayer.axisY > 0)
				setFrontRake(GameLayer.axisY);
			else if (GameLayer.axisY < 0)
				setBackRake(GameLayer.axisY);
			else if (GameLayer.axisY == 0)
				resetPosture();
		} else if (GameLayer.inputMode == 0) {
			if (GameLayer.axisX > 0)
				setFrontRake(GameLayer.axisX);
			else if (GameLayer.axisX < 0)
				setBackRake(GameLayer.axisX);
			else if (GameLayer.axisX == 0)
				resetPosture();
		}
	}

	/**
	 * Builds the frame path from the current posture to rake. From a back lean it plays back
	 * frames from |currentFrame| down to 1, then front frames 0 to rake-1; otherwise it steps
	 * through front frames up or down. For example, currentFrame 2 with rake 5 plays front frames
	 * 2, 3, 4, and currentFrame 5 with rake 2 plays 5, 4, 3. Equal values return early, so holding
	 * the same input doesn't restart the animation.
	 */
	public void setFrontRake(int rake) {
		if (this.currentFrame == rake)
			return;
		// Stopping running actions first keeps an unfinished earlier lean from playing over the
		// new one.
		this.middleSprite.stopAllActions();
		ArrayList localCCAnimationFrames = new ArrayList();
		if (this.currentFrame < 0) {
			int i = Math.abs(this.currentFrame);
			while (i > 0) {
				localCCAnimationFrames.add(this.backFrames.get(i));
				i--;
			}
			for (i = 0; i < rake; i++) {
				localCCAnimationFrames.add(this.frontFrames.get(i));
			}
		} else if (this.currentFrame < rake) {
			for (int i = this.currentFrame; i < rake; i++) {
				localCCAnimationFrames.add(this.frontFrames.get(i));
			}
		} else {
			for (int i = this.currentFrame; i > rake; i--) {
				localCCAnimationFrames.add(this.frontFrames.get(i));
			}
		}
		// This list always covers front frames 0 to rake-1, whatever path was played, so a reset
		// returns from the full lean.
		this.animFrames.clear();
		for (int i = 0; i < rake; i++) {
			this.animFrames.add(this.frontFrames.get(i));
		}
		a localCCAnimation = a.a("forerake", 0.05F,
				localCCAnimationFrames);
		this.middleSprite.runAction(CCAnimate.action(localCCAnimation, false));
		this.currentFrame = rake;
	}

	/**
	 * Guards on null because the emitters exist only outside debug builds.
	 */
	public void setDustEmitting(boolean emitting) {
		if (this.dustParticles != null) {
			if (emitting) {
				if (!this.dustParticles.b())
					this.dustParticles.d();
			} else if (this.dustParticles.b())
				this.dustParticles.c();
		}
	}

	/**
	 * Only the first call sets the flag and plays sound 13. The teardown itself happens in the
	 * next update.
	 */
	public void finish() {
		if (!this.finished) {
			this.finished = true;
			SoundManager.getInstance().playSound(13);
		}
	}

	public void setExhaustEmitting(boolean emitting) {
		if (this.motoParticles == null) {
			DebugLog.logDebug("yanwu", "11111111");
		} else if (emitting) {
			DebugLog.logDebug("yanwu", "22222222");
			if (!this.motoParticles.b())
				this.motoParticles.d();
		} else if (this.motoParticles.b()) {
			this.motoParticles.c();
		}
	}

	/**
	 * Mirrors setFrontRake. From a front lean it plays front frames from currentFrame down to 1,
	 * then back frames 0 to |rake|-1; otherwise it walks back frames from |currentFrame| toward
	 * |rake|. For example, currentFrame -1 with rake -4 plays back frames 1, 2, 3.
	 */
	public void setBackRake(int rake) {
		if (this.currentFrame == rake)
			return;
		this.middleSprite.stopAllActions();
		ArrayList localCCAnimationFrames = new ArrayList();
		int i;
		if (this.currentFrame > 0) {
			i = this.currentFrame;
			while (i > 0) {
				localCCAnimationFrames.add(this.frontFrames.get(i));
				i--;
			}
			i = Math.abs(rake);
			for (int j = 0; j < i; j++) {
				localCCAnimationFrames.add(this.backFrames.get(j));
			}
		} else {
			i = Math.abs(this.currentFrame);
			int j = Math.abs(rake);
			if (i < j) {
				while (i < j) {
					localCCAnimationFrames.add(this.backFrames.get(i));
					i++;
				}
			} else {
				while (i > j) {
					localCCAnimationFrames.add(this.backFrames.get(i));
					i--;
				}
			}
		}
		this.animFrames.clear();
		// Only the magnitude of rake picks frames, but currentFrame keeps rake's sign, which
		// setFrontRake checks to detect a back lean.
		i = Math.abs(rake);
		for (int j = 0; j < i; j++) {
			this.animFrames.add(this.backFrames.get(j));
		}
		a localCCAnimation = a.a("backrake", 0.05F,
				localCCAnimationFrames);
		this.middleSprite.runAction(CCAnimate.action(localCCAnimation, false));
		this.currentFrame = rake;
	}

	public boolean isFinished() {
		return this.finished;
	}

	/**
	 * Reached by name from the delayed CCCallFuncN. The argument is unused, and the call leads to
	 * showLoading, which starts the level again after a further 0.5 s.
	 */
	public void ccsrestart(Object obj) {
		GameApp.controller.showLoading();
	}

	/**
	 * After setFrontRake(3), animFrames holds front frames 0, 1, 2; reversing them gives 2, 1, 0,
	 * easing the sprite back to upright. An empty list returns at once, so idle frames after the
	 * first reset do nothing.
	 */
	public void resetPosture() {
		if (this.animFrames.isEmpty())
			return;
		DebugLog.logInfo("Rider", "resetPostion1111111111111");
		this.middleSprite.stopAllActions();
		Collections.reverse(this.animFrames);
		a localCCAnimation = a.a("reset",
				this.animFrames);
		this.middleSprite.runAction(CCAnimate.action(localCCAnimation, false));
		this.animFrames.clear();
		this.currentFrame = 0;
	}

	public Body getTorsoBody() {
		return this.torsoBody;
	}

	public Body getHeadBody() {
		return this.headBody;
	}

	public i getTorsoNode() {
		return this.torsoNode;
	}

	@Override
	public void onExit() {
		super.onExit();
	}
}
