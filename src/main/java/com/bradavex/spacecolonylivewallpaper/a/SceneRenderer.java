/*
 * Renders an animated space-colony scene and keeps it in step with the app's shared preferences.
 * a() first reads every preference through onSharedPreferenceChanged with a null key, then builds
 * shaders, textures, camera tracks and meshes. b() draws one frame: it moves the camera along a
 * sampled track, with optional touch drift and sway from stored accelX/accelY readings, culls
 * scene meshes against the frustum, and adds ship, sky, glow and aura passes. Later preference
 * changes only record pending ids and flags, which b() applies after drawing. c() can write random
 * preference values on a timer, and d() unregisters the listener and lets go of textures, meshes
 * and shaders.
 */
package com.bradavex.spacecolonylivewallpaper.a;

import android.content.SharedPreferences;
import android.opengl.GLES20;

import com.badlogic.gdx.graphics.f;
import com.badlogic.gdx.graphics.g;
import com.badlogic.gdx.graphics.glutils.i;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.a.c;
import com.badlogic.gdx.math.ab;
import com.badlogic.gdx.math.ac;
import com.badlogic.gdx.math.ad;
import com.badlogic.gdx.math.ag;
import com.badlogic.gdx.math.ah;
import com.badlogic.gdx.math.z;
import com.bradavex.spacecolonylivewallpaper.WallpaperCore;
import com.bradavex.spacecolonylivewallpaper.WallpaperListenerBase;
import com.bradavex.spacecolonylivewallpaper.ManagedTextureData;

/**
 * The ready flag gates drawing, resizing and touch handling. It is false while resources are being
 * built or the big ship mesh is swapped, so those paths return early instead of touching
 * half-built state.
 */
public final class SceneRenderer extends WallpaperListenerBase {

	/**
	 * Registers for preference changes as soon as the renderer is built; the first full read of
	 * every preference happens later in a(), which passes a null key.
	 */
	public SceneRenderer(SharedPreferences pr) {
		prefs = pr;

		this.prefs.registerOnSharedPreferenceChangeListener(this);
	}

	/**
	 * Writes into the shared scratchVector3 and returns it, so each call overwrites the previous
	 * result; a caller that needs two results at once must copy the first before calling again, as
	 * the transition blend in b() does.
	 */
	private ah lerpVector(float pos, ah v1, ah v2) {
		return scratchVector3.a(v1).b(v2, pos);
	}

	
	ag scratchVecB2 = new ag();
	
	
	/**
	 * Indices 0 to 7 each pick a background texture id and a fog colour; any other index leaves
	 * both as they were. The fog colour reaches the shaders on the next frame, while the texture
	 * id waits in pendingBackTexId until a texture reload runs.
	 */
	private void setBackground(int index) {
		switch (index) {
		case 0: {
			pendingBackTexId = 3;
			fogColor.a(0.08f, 0.11f, 0.21f);
			break;
		}
		case 1: {
			pendingBackTexId = 4;
			fogColor.a(0.02f, 0.11f, 0.17f);
			break;
		}
		case 2: {
			pendingBackTexId = 5;
			fogColor.a(0.135f, 0.11f, 0.1f);
			break;
		}
		case 3: {
			pendingBackTexId = 6;
			fogColor.a(0.08f, 0.12f, 0.07f);
			break;
		}
		case 4: {
			pendingBackTexId = 7;
			fogColor.a(0.17f, 0.07f, 0.07f);
			break;
		}
		case 5: {
			pendingBackTexId = 101;
			fogColor.a(0.02f, 0.12f, 0.23f);
			break;
		}
		case 6: {
			pendingBackTexId = 102;
			fogColor.a(0.15f, 0.077f, 0.057f);
			break;
		}
		case 7: {
			pendingBackTexId = 103;
			fogColor.a(0.13f, 0.16f, 0.19f);
			break;
		}
		}
	}

	private boolean buildsIlluminationEnabled;
	private boolean auraEnabled;
	
	// a negative id leaves the texture as it is
	private void reloadTextures(int skyId, int planetId, int backTextureId, int lightsId, int glowId, int auraTextureId) {
		// Every slot follows the same steps: load the texture for its id, then pass it the MipMap
		// and Linear filter constants and the wrap constants.
		if (skyId >= 0) {
			skyTexture = WallpaperCore.loadTexture(skyId);
			skyTexture.a(com.badlogic.gdx.graphics.o.MipMap, com.badlogic.gdx.graphics.o.Linear);
			skyTexture.a(com.badlogic.gdx.graphics.p.Repeat, com.badlogic.gdx.graphics.p.Repeat);
		}

		if (planetId >= 0) {
			planetTexture = WallpaperCore.loadTexture(planetId);
			planetTexture.a(com.badlogic.gdx.graphics.o.MipMap, com.badlogic.gdx.graphics.o.Linear);
			planetTexture.a(com.badlogic.gdx.graphics.p.Repeat, com.badlogic.gdx.graphics.p.Repeat);
		}
		if (backTextureId >= 0) {

			// An existing background texture has its data released and then b() called on it
			// before the new one loads; exceptions from b() are swallowed, so a failure there
			// never blocks loading the replacement.
			if (backTexture != null) {
				((ManagedTextureData) backTexture.m()).release();
				try {
					backTexture.b();
				} catch (Exception e) {
				}
			}

			backTexture = WallpaperCore.loadTexture(backTextureId);
			backTexture.a(com.badlogic.gdx.graphics.o.MipMap, com.badlogic.gdx.graphics.o.Linear);
			backTexture.a(com.badlogic.gdx.graphics.p.Repeat, com.badlogic.gdx.graphics.p.Repeat);
		}
		if (lightsId >= 0) {

			if (lightsTexture != null) {
				((ManagedTextureData) lightsTexture.m()).release();
				try {
					lightsTexture.b();
				} catch (Exception e) {
				}
			}

			lightsTexture = WallpaperCore.loadTexture(lightsId);
			lightsTexture.a(com.badlogic.gdx.graphics.o.MipMap, com.badlogic.gdx.graphics.o.Linear);
			// Lights, glow and aura textures use mirrored wrapping, while sky, planet and
			// background repeat.
			lightsTexture.a(com.badlogic.gdx.graphics.p.MirroredRepeat, com.badlogic.gdx.graphics.p.MirroredRepeat);
		}
		if (glowId >= 0) {
			// Only the sign of glowId matters: texture 91 is always the one loaded.
			glowTexture = WallpaperCore.loadTexture(91);
			glowTexture.a(com.badlogic.gdx.graphics.o.MipMap, com.badlogic.gdx.graphics.o.Linear);
			glowTexture.a(com.badlogic.gdx.graphics.p.MirroredRepeat, com.badlogic.gdx.graphics.p.MirroredRepeat);
		}
		if (auraTextureId >= 0) {

			if (auraTexture != null) {
				((ManagedTextureData) auraTexture.m()).release();
				try {
					auraTexture.b();
				} catch (Exception e) {
				}
			}

			auraTexture = WallpaperCore.loadTexture(auraTextureId);
			auraTexture.a(com.badlogic.gdx.graphics.o.MipMap, com.badlogic.gdx.graphics.o.Linear);
			auraTexture.a(com.badlogic.gdx.graphics.p.MirroredRepeat, com.badlogic.gdx.graphics.p.MirroredRepeat);
		}

	}

	/**
	 * These point at accelXRing or accelYRing, swapped for some rotations, so the sway code in b()
	 * reads them without checking the rotation itself.
	 */
	float[] swayHistoryX;
	float[] swayHistoryY;
	private boolean lowEndDevice = false;
	private boolean cameraDragEnabled;
	private long frameRateSetting = 25;
	/**
	 * Maps the stored setting to frames per second: 40 gives 30, 30 gives 40, 25 gives 50, and 1
	 * or any other value, such as the 20 picked for low-end devices, gives 60. The result stays in
	 * targetFps, which c() hands to WallpaperCore again.
	 */
	private void applyFrameRate(long setting) {
		targetFps = 60f;
		if (setting == 40) {
			targetFps = 30f;
		} else if (setting == 30) {
			targetFps = 40f;
		} else if (setting == 25) {
			targetFps = 50f;
		} else if (setting == 1) {
			targetFps = 60f;
		}
		WallpaperCore.setFrameRate(targetFps);
	}

	/**
	 * Filled from random_count_pref in seconds times 1000, so the default "1800" becomes 1,800,000
	 * ms, 30 minutes between random changes in c().
	 */
	private int randomIntervalMs;
	
	
	/**
	 * Index 0 picks id 89, indices 1 to 8 pick 81 to 88 and index 9 picks 90; other indices leave
	 * the pending id unchanged. The id is applied at the next texture reload, not at once.
	 */
	private void setBuildsIllumination(int index) {
		switch (index) {
		case 0: {
			pendingLightsTexId = 89;
			break;
		}
		case 1: {
			pendingLightsTexId = 81;
			break;
		}
		case 2: {
			pendingLightsTexId = 82;
			break;
		}
		case 3: {
			pendingLightsTexId = 83;
			break;
		}
		case 4: {
			pendingLightsTexId = 84;

			break;

		}
		case 5: {
			pendingLightsTexId = 85;
			break;
		}
		case 6: {
			pendingLightsTexId = 86;
			break;
		}
		case 7: {
			pendingLightsTexId = 87;
			break;
		}
		case 8: {
			pendingLightsTexId = 88;
			break;
		}
		case 9: {
			pendingLightsTexId = 90;
		}

		}

	}

	private float auraPower;
	private boolean bigShipsEnabled;
	
	/**
	 * Indices 0, 1 and 2 give 1, 3 and 5, sent each frame as the aura shader's u_power uniform;
	 * any other index keeps the previous power, which starts at 0.
	 */
	private void setAuraPower(int index) {
		switch (index) {
		case 0: {
			auraPower = 1f;
			break;
		}
		case 1: {
			auraPower = 3f;
			break;
		}
		case 2: {
			auraPower = 5f;

		}
		}
	}

	
	private int pendingAuraTexId;
	/**
	 * Indices 0 to 3 pick aura texture ids 94 to 97; others keep the previous pending id. The new
	 * texture loads at the next reload together with any other pending ids.
	 */
	private void setAuraTexture(int index) {
		switch (index) {
		case 0: {
			pendingAuraTexId = 94;
			break;
		}
		case 1: {
			pendingAuraTexId = 95;
			break;
		}
		case 2: {
			pendingAuraTexId = 96;
			break;
		}
		case 3: {
			pendingAuraTexId = 97;
		}
		}
	}
	
	private boolean smallShipsEnabled;
	
	/**
	 * Two 20-entry rings written at ringIndex in b(). The sway uses the sum of all 20, so one
	 * reading of 1.0 shifts the camera by 0.02 while 20 steady readings of 1.0 shift it by 0.4.
	 */
	float[] accelXRing = new float[20];
	float[] accelYRing = new float[20];
	private SharedPreferences prefs;
	
	
	// picks a random camera track other than the current one and stores it in the preferences
	private void saveCameraTrack() {
		// The loop calls z.a with cameraTracks.length - 1 and retries while the result equals the
		// current track; arrayLength is reset before each retry so the predecrement yields the
		// same argument every time, for example 4 with five tracks.
		int arrayLength = cameraTracks.length;
		int randomTrackIndex;
		while (this.cameraTrackIndex == (randomTrackIndex = z.a(--arrayLength))) {
			arrayLength = cameraTracks.length;
		}

		SharedPreferences.Editor editor = this.prefs.edit();
		// Committing this key runs the registered listener, which sets targetTrack and starts the
		// blended transition in b(); the spelling must match the key read in
		// onSharedPreferenceChanged.
		editor.putString("cameraTraks_pref", String.valueOf(randomTrackIndex));
		editor.commit();

	}
	
	
	/**
	 * The speed is added to trackProgress per second, so one pass along a track takes 1 / speed
	 * seconds: about 333 s at index 0, 200 s at 1, 125 s at the default index 2 and about 91 s at
	 * 3. Other indices keep the old speed.
	 */
	private void setCameraSpeed(int index) {
		switch (index) {
		case 0: {
			cameraSpeed = 0.003f;
			break;
		}
		case 1: {
			cameraSpeed = 0.005f;
			break;
		}
		case 2: {
			cameraSpeed = 0.008f;
			break;
		}
		case 3: {
			cameraSpeed = 0.011f;
		}
		}
	}
	
	private int pendingSkyTexId;

	private int pendingPlanetTexId;
	private int pendingBackTexId;
	private int pendingLightsTexId;
	private int pendingGlowTexId;
	private float cameraSpeed;
	
	
	private int bigShipMeshId;
	private int bigShipAuraMeshId;
	/**
	 * Index 0 or 1 picks a pair of mesh ids, for the scene mesh and the aura mesh. Other values
	 * keep the previous pair.
	 */
	private void setBigShipMeshes(int index) {
		// After a swap, b() resets both ids to -1, so a later index other than 0 or 1 leaves them
		// at -1 and the next swap request reloads nothing.
		switch (index) {
		case 0: {
			bigShipMeshId = 67;
			bigShipAuraMeshId = 68;
			break;
		}
		case 1: {
			bigShipMeshId = 104;
			bigShipAuraMeshId = 105;
			break;
		}
		default:
			break;
		}
	}

	private boolean accelerometerEnabled;
	private boolean animateLeftRight;
	
	
	/**
	 * When any of these is set, c() writes fresh random values for the matching preferences once
	 * randomIntervalMs has passed since lastRandomTime; changing any of these flags restarts that
	 * interval.
	 */
	private boolean backRandomEnabled;
	private long lastRandomTime;
	private boolean auraRandomEnabled;
	private boolean illumRandomEnabled;
	private boolean camRandomEnabled;
	private boolean bigShipRandomEnabled;

	/**
	 * Advanced 0.2 per second and wrapped at 2π, so one orbit takes about 31 s; it drives the
	 * light position, the camera fields set each frame, the big ship's height and the aura's
	 * u_time3.
	 */
	private float orbitAngle;
	/**
	 * Advanced 0.02 per second and wrapped at 4, so it cycles every 200 s; sent as the aura
	 * shader's u_time2.
	 */
	private float shaderTimeA;
	private boolean ready = false;
	private boolean loaded = false;
	/**
	 * Advanced 5 per second and reset to 0 past 360, so the big ship turns once every 72 s.
	 */
	private float sunAngle;
	/**
	 * 13 pixels scaled by screenDensity, set in a(); a second tap counts as a double tap only when
	 * it lands within this distance of the first on both axes.
	 */
	private float tapToleranceX;
	private float tapToleranceY;

	ah cameraPosition = new ah();
	ah scratchPoint = new ah();
	Matrix4 scratchMatrix = new Matrix4();
	Matrix4 scratchMatrix2 = new Matrix4();
	final ah unitX = new ah(1.0f, 0.0f, 0.0f);
	final ah unitY = new ah(0.0f, 1.0f, 0.0f);
	final ah unitZ = new ah(0.0f, 0.0f, 1.0f);
	/**
	 * Grows by 0.5 per second without wrapping and sets the phase of each small ship's vertical
	 * bob.
	 */
	private float cameraPhase;
	ab normalMatrix = new ab();
	final ah scratchVector3 = new ah();
	ag scratchVecA = new ag();
	private i skyShader;
	private i planetShader;
	float touchDeltaX = 0.0f;
	private g portraitCamera;
	private g landscapeCamera;
	private g activeCamera;
	/**
	 * Runs from 0 to 1 at 0.5 per second, so a track switch blends over about 2 s.
	 */
	private float transitionProgress;
	float speedFactor = 25.0f;
	float idleTimer = 0.0f;
	int frameCounter = 0;
	private float screenDensity;
	int activeSlot = 0;
	float cameraGroundOffset = 0.0f;
	float cameraSmoothing = 0.0f;
	private boolean transitioning = false;
	float lastTouchDeltaX = 0.0f;
	float touchFlingX = 0.0f;
	float touchFlingY = 0.0f;
	private float accelX;
	private float accelY;
	
	private ah cameraOffset;
	private i auraShader;
	private i glowShader;
	private i shipShader;
	private m skyTexture = null;
	private m planetTexture = null;
	private m backTexture = null;
	private m lightsTexture = null;
	private m glowTexture = null;
	private m auraTexture = null;
	c pathCurve = new c(new ah());
	private f spaceMesh;
	private f backMesh;
	private f glowMesh;
	private f auraMesh;
	private f lightsMesh;
	private f bigShipAuraMesh;
	/**
	 * Scene meshes and their colliders share indices: the 55 chunk meshes with ids 9 to 63 come
	 * first and the big ship mesh is last, at bigShipIndex.
	 */
	private com.badlogic.gdx.utils.a_2 sceneMeshes;
	private com.badlogic.gdx.utils.a_2 sceneColliders;
	private int bigShipIndex;
	private int ringIndex = 0;
	private boolean bigShipChangePending = false;
	private boolean bigShipVisible;
	f[] shipMeshes = new f[6];
	int tapCount = 0;
	long lastTapTime = 0L;
	private boolean sceneChangePending = false;
	
	private int cameraTrackIndex = 0;
	float[] currentTrack;
	float[] targetTrack;
	private ah fogColor = new ah();
	private ah defaultCameraOffset = new ah(0.0f, 80.0f, -200.0f);
	ah lightPosition = new ah();
	float[][] cameraTracks;
	/**
	 * Start x positions of the six small ships, one per entry in shipMeshes; each x grows and
	 * wraps from past 150 back to -150.
	 */
	float[] shipXPositions = new float[]{-95, -57, -12, 38, 82, 132};
	
	ag lastTouchPoint = new ag();
	/**
	 * Only x is kept between frames; it falls by 3 per second and wraps from below -250 back to
	 * 250, while the ship's other coordinates are computed afresh each frame.
	 */
	private ah bigShipPosition = new ah(250.0f, 0.0f, 0.0f);
	private float lastTouchX;
	private float lastTouchY;


	
	private float trackProgress = 0.0f;
	/**
	 * Signs of 1 or -1 chosen together with the sway arrays for each rotation; rotation 180 in the
	 * l.b orientation inverts both.
	 */
	private float flipX = 1;
	private float flipY = 1;
	private float targetFps;
	private int orientationState;
	
	private float swaySumX;
	private float swaySumY;
	
	private ah fromTrack = new ah();
	private ah toTrack = new ah();

	ah scratchPoint2 = new ah();
	/**
	 * Reused twice per frame, first for the normal-matrix calculation and then as each small
	 * ship's transform, so the first use must finish before the ship loop overwrites it.
	 */
	private final Matrix4 shipMatrix = new Matrix4();
	private final Matrix4 bigShipMatrix = new Matrix4();
	private final ab normalMatrixScratch = new ab();
	
	/**
	 * Marks a device low-end when its width or height exceeds 1000, unless it reports at least two
	 * CPUs and a maximum frequency above 1,200,000. The flag only chooses the default frame-rate
	 * setting, so it must be set before the preference pass below.
	 */
	@Override
	public final void a() {
		if (com.badlogic.gdx.g.b.b() > 1000|| com.badlogic.gdx.g.b.c() > 1000) {
			lowEndDevice = true;

			if (WallpaperCore.cpuCount >= 2
					&& WallpaperCore.maxCpuFreq > 1200000) {
				lowEndDevice = false;
			}

		} else {
			lowEndDevice = false;
		}
		screenDensity = com.badlogic.gdx.g.b.f();
		
		// Example: a density of 2 gives a 26-pixel tolerance on each axis.
		tapToleranceX = screenDensity * 13f;
		tapToleranceY = screenDensity * 13f;
		
		// The null-key pass must come before any loading: it fills the pending texture ids, the
		// big ship mesh ids, cameraTrackIndex and every flag that the code below reads.
		onSharedPreferenceChanged(this.prefs, null);
		com.badlogic.gdx.g.d.a(this);

		int width = com.badlogic.gdx.g.b.b();
		int height = com.badlogic.gdx.g.b.c();

		// The two cameras differ only in their first constructor argument, 48 for portrait and 38
		// for landscape; a(int, int) switches between them when width and height swap order.
		this.portraitCamera = new g(48,
				width, height);
		this.landscapeCamera = new g(38,
				width, height);

		cameraOffset = new ah(0, 80f, -200f);
		this.portraitCamera.a(cameraOffset);
		this.landscapeCamera.a(cameraOffset);
		
		
		// near
		this.portraitCamera.h = 1f;
		// far
		this.portraitCamera.i = 1000f;
		this.landscapeCamera.h = 1f;
		this.landscapeCamera.i = 1000f;

		// A screen narrower than it is tall uses the portrait camera, otherwise the landscape one.
		if (com.badlogic.gdx.g.b.b() < com.badlogic.gdx.g.b.c()) {
			this.activeCamera = this.portraitCamera;
		} else {
			this.activeCamera = this.landscapeCamera;
		}

		this.orientationState = 0;
		
		// Defaults keep the rings unswapped with positive signs, and any rotation other than 0,
		// 90, 180 or 270, or an orientation matching neither constant, keeps them. The same table
		// is repeated in a(int, int), and both copies must change together.
		swayHistoryX = accelXRing;
		swayHistoryY = accelYRing;
		flipX = 1;
		flipY = 1;
		
		int orientation = com.badlogic.gdx.g.d.d();

		int rotation = com.badlogic.gdx.g.d.c();

		if (orientation == com.badlogic.gdx.l.b) {

			if (rotation == 0) {
				swayHistoryX = accelXRing;
				swayHistoryY = accelYRing;
				flipX = 1.0f;
				flipY = 1.0f;
			} else if (rotation == 180) {
				swayHistoryX = accelXRing;
				swayHistoryY = accelYRing;
				flipX = -1.0f;
				flipY = -1.0f;
			} else if (rotation == 90) {
				swayHistoryX = accelYRing;
				swayHistoryY = accelXRing;
				flipX = -1.0f;
				flipY = 1.0f;

			} else if (rotation == 270) {
				swayHistoryX = accelYRing;
				swayHistoryY = accelXRing;
				flipX = 1.0f;
				flipY = -1.0f;
			}

		} else if (orientation == com.badlogic.gdx.l.a) {
			if (rotation == 0) {
				swayHistoryX = accelYRing;
				swayHistoryY = accelXRing;
				flipX = -1.0f;
				flipY = 1.0f;
			} else if (rotation == 180) {
				swayHistoryX = accelYRing;
				swayHistoryY = accelXRing;
				flipX = 1.0f;
				flipY = -1.0f;
			} else if (rotation == 90) {
				swayHistoryX = accelXRing;
				swayHistoryY = accelYRing;
				flipX = -1.0f;
				flipY = -1.0f;
			} else if (rotation == 270) {
				swayHistoryX = accelXRing;
				swayHistoryY = accelYRing;
				flipX = 1.0f;
				flipY = 1.0f;
			}

		}

		i.a = false;

		{
			// Each shader is built from two text streams, the first id read into vertCode and the
			// second into fragCode.
			String vertCode = WallpaperCore.readText(WallpaperCore.openStream(2));
			String fragCode = WallpaperCore.readText(WallpaperCore.openStream(1));
			this.skyShader = new i(
					vertCode, fragCode);
		}
		{
			String vertCode = WallpaperCore.readText(WallpaperCore.openStream(80));
			String fragCode = WallpaperCore.readText(WallpaperCore.openStream(79));
			this.planetShader = new i(
					vertCode, fragCode);
		}

		{
			String vertCode = WallpaperCore.readText(WallpaperCore.openStream(99));
			String fragCode = WallpaperCore.readText(WallpaperCore.openStream(98));
			this.auraShader = new i(
					vertCode, fragCode);
		}

		{
			String vertCode = WallpaperCore.readText(WallpaperCore.openStream(93));
			String fragCode = WallpaperCore.readText(WallpaperCore.openStream(92));
			this.glowShader = new i(
					vertCode, fragCode);
		}

		{
			String vertCode = WallpaperCore.readText(WallpaperCore.openStream(70));
			String fragCode = WallpaperCore.readText(WallpaperCore.openStream(69));
			this.shipShader = new i(
					vertCode, fragCode);
		}

		// Meshes and colliders are parallel lists, so an index must refer to the same object in
		// both.
		this.sceneMeshes = new com.badlogic.gdx.utils.a_2();
		this.sceneColliders = new com.badlogic.gdx.utils.a_2();

		// pendingGlowTexId still holds its default 0 here, so the first load fetches the glow
		// texture. After this it is -1.
		reloadTextures(pendingSkyTexId, pendingPlanetTexId,
				pendingBackTexId, pendingLightsTexId, pendingGlowTexId, pendingAuraTexId);
		pendingSkyTexId = -1;
		pendingPlanetTexId = -1;
		pendingBackTexId = -1;
		pendingLightsTexId = -1;
		pendingGlowTexId = -1;
		pendingAuraTexId = -1;
		ready = false;
		// Each track is a flat float array of x, y, z triples sampled by sampleTrack; the index
		// chosen in the preference pass is only turned into an array further down, after this
		// load.
		cameraTracks = (float[][]) WallpaperCore.loadObject();
		
		// Only the two aura meshes pass true as the third argument, and only the small ship meshes
		// pass false as the second.
		backMesh = WallpaperCore.loadMesh(
				8, true, false);
		spaceMesh = WallpaperCore.loadMesh(
				64, true, false);
		glowMesh = WallpaperCore.loadMesh(
				65, true, false);
		auraMesh = WallpaperCore.loadMesh(
				100, true, true);
		lightsMesh = WallpaperCore.loadMesh(
				66, true, false);
		
		// This depends on setBigShipMeshes having run in the preference pass above.
		bigShipAuraMesh = WallpaperCore.loadMesh(bigShipAuraMeshId, true, true);
		
		shipMeshes[0] = WallpaperCore.loadMesh(71, false, false);
		shipMeshes[1] = WallpaperCore.loadMesh(72, false, false);
		shipMeshes[2] = WallpaperCore.loadMesh(73, false, false);
		shipMeshes[3] = WallpaperCore.loadMesh(74, false, false);
		shipMeshes[4] = WallpaperCore.loadMesh(75, false, false);
		shipMeshes[5] = WallpaperCore.loadMesh(76, false, false);
		 
		// Each collider comes from its own mesh and is appended right after it, keeping the two
		// lists index-aligned.
		for (int chunk = 9; chunk <= 63; chunk++) {
			f mesh = WallpaperCore.loadMesh(chunk,true, false);
			com.badlogic.gdx.math.a.a_2 collider = mesh.a();
			sceneMeshes.a(mesh);
			sceneColliders.a(collider);
		}
		// the big ship is the last scene mesh
		f mesh = WallpaperCore.loadMesh(bigShipMeshId, true, false);
		com.badlogic.gdx.math.a.a_2 collider = mesh.a();
		sceneMeshes.a(mesh);
		sceneColliders.a(collider);
		// With 55 chunks appended first, this is 55, the last index.
		bigShipIndex = sceneMeshes.b - 1;
		
		ready = true;
		
		// targetTrack stays unset until a track preference changes, so a transition can only start
		// after a() has finished.
		currentTrack = cameraTracks[cameraTrackIndex];

		com.badlogic.gdx.g.g.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

		this.ready = true;
	}

	/**
	 * Copies the new size into fields k and j of both cameras before choosing the active one; a
	 * camera being switched to gets unitY passed to its c field. The sway mapping is then rebuilt,
	 * since a rotation can swap the axes.
	 */
	@Override
	public final void a(int width, int height) {
		
		if (!this.ready) {
			return;
		}
		
		this.portraitCamera.k = height;
		this.portraitCamera.j = width;
		this.landscapeCamera.k = height;
		this.landscapeCamera.j = width;

		if (com.badlogic.gdx.g.b.b() < com.badlogic.gdx.g.b.c()) {
			if (!activeCamera
					.equals(portraitCamera)) {
				portraitCamera.c
						.a(unitY);
			}
			activeCamera = portraitCamera;
		} else {
			if (!activeCamera
					.equals(landscapeCamera)) {
				landscapeCamera.c
						.a(unitY);
			}
			activeCamera = landscapeCamera;
		}
		this.orientationState = 0;
		
		swayHistoryX = accelXRing;
		swayHistoryY = accelYRing;
		flipX = 1;
		flipY = 1;
		
		int orientation = com.badlogic.gdx.g.d.d();

		int rotation = com.badlogic.gdx.g.d.c();

		if (orientation == com.badlogic.gdx.l.b) {

			if (rotation == 0) {
				swayHistoryX = accelXRing;
				swayHistoryY = accelYRing;
				flipX = 1.0f;
				flipY = 1.0f;
			} else if (rotation == 180) {
				swayHistoryX = accelXRing;
				swayHistoryY = accelYRing;
				flipX = -1.0f;
				flipY = -1.0f;
			} else if (rotation == 90) {
				swayHistoryX = accelYRing;
				swayHistoryY = accelXRing;
				flipX = -1.0f;
				flipY = 1.0f;

			} else if (rotation == 270) {
				swayHistoryX = accelYRing;
				swayHistoryY = accelXRing;
				flipX = 1.0f;
				flipY = -1.0f;
			}

		} else if (orientation == com.badlogic.gdx.l.a) {
			if (rotation == 0) {
				swayHistoryX = accelYRing;
				swayHistoryY = accelXRing;
				flipX = -1.0f;
				flipY = 1.0f;
			} else if (rotation == 180) {
				swayHistoryX = accelYRing;
				swayHistoryY = accelXRing;
				flipX = 1.0f;
				flipY = -1.0f;
			} else if (rotation == 90) {
				swayHistoryX = accelXRing;
				swayHistoryY = accelYRing;
				flipX = -1.0f;
				flipY = -1.0f;
			} else if (rotation == 270) {
				swayHistoryX = accelXRing;
				swayHistoryY = accelYRing;
				flipX = 1.0f;
				flipY = 1.0f;
			}

		}
	}

	/**
	 * Turns horizontal drag since the last event into touchVelocityX, dividing by 0.09 times
	 * g.b.e(). Velocity accumulates only while its size is at most 80, so from 79 a step of 5
	 * still reaches 84, and later steps are dropped until b() decays it.
	 */
	@Override
	public final boolean a(int screenX, int screenY, int pointer) {

		if (!this.ready) {
			return false;
		}
		if (pointer != 0) {
			// only the first pointer drags the camera
			return false;
		}
		
		touchDeltaX = screenX - lastTouchX;
		touchDeltaX = touchDeltaX
				/ (com.badlogic.gdx.g.b.e() * 0.09f);
		if (Math.abs(touchVelocityX) <= 80) {
			touchVelocityX += touchDeltaX ;
		}
		
		
		lastTouchX = screenX;
		lastTouchY = screenY;

		return false;
	}
	/**
	 * Records every touch position so drags measure from it, and when camera dragging is enabled
	 * counts taps toward a double tap.
	 */
	@Override
	public final boolean a(int screenX, int screenY, int pointer, int button) {

		if (!this.ready) {
			return false;
		}
		lastTouchX = screenX;
		lastTouchY = screenY;
		
		if(!cameraDragEnabled) {
			return false;
		}
		
		// a double tap near the same spot switches to another camera track
		tapCount++;
		// A switch needs a second tap within 220 ms, no transition running, and a position within
		// tolerance of the previous tap; taps 150 ms and 10 pixels apart with a 26-pixel tolerance
		// pick a new track. tapCount is cleared only when the timing passes and no transition
		// runs, so after a slow second tap each further tap is tested against the one before.
		if (tapCount >= 2) {
			long clickDelay = 220;
			if (System.currentTimeMillis() - lastTapTime <= clickDelay) {
				if (!transitioning) {
					tapCount = 0;
					int dx = (int) Math.abs(screenX - lastTouchPoint.d);
					int dy = (int) Math.abs(screenY - lastTouchPoint.e);
					if(dx <= tapToleranceX && dy <= tapToleranceY) {
						saveCameraTrack();

					}

				}
			}
			
		}
		// Stored after the test, so the comparison above always uses the previous tap.
		lastTouchPoint.d = screenX;
		lastTouchPoint.e = screenY;
		lastTapTime = System.currentTimeMillis(); 
			

		 
		return false;

		
		
		
	}

	/**
	 * Draws only when ready. The pending texture and big ship changes are applied after the
	 * drawing block, and an exception caught while drawing returns before reaching them.
	 */
	@Override
	public final void b() {
		if (this.ready) {
			
			com.badlogic.gdx.graphics.c gl = com.badlogic.gdx.g.b.a();
			com.badlogic.gdx.g.g.glClearColor(0.0f, 0.0f,0.0f, 1.0f);
			gl.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
			gl.glDisable(GLES20.GL_BLEND);
			
			gl.glEnable(GLES20.GL_DEPTH_TEST);
			gl.glClearDepthf(1.0f);
			gl.glDepthFunc(GLES20.GL_LEQUAL);
			gl.glEnable(GLES20.GL_CULL_FACE);
			gl.glFrontFace(GLES20.GL_CCW);
			gl.glDepthMask(true);
			
			this.activeCamera.a();
			
			// Frame time is floored at 0.0001 s, and any gap above 0.1 s, such as after a pause,
			// counts as 0 so animations hold instead of jumping.
			this.deltaTime = Math.max(com.badlogic.gdx.g.b
					.d(), 0.0001f);
			if (this.deltaTime > 0.1f) {
				this.deltaTime = 0.0f;
			}
			
			this.cameraPhase += this.deltaTime
					* 0.5f;
			
			this.shaderTimeA += this.deltaTime * 0.02f;
			if( shaderTimeA > 4) {
				shaderTimeA -= 4;
			}
			
			this.orbitAngle += this.deltaTime * 0.2f;
			if( orbitAngle > 6.28318548f) {
				orbitAngle -= 6.28318548f;
			}
			
			this.sunAngle += this.deltaTime * 5f;
			if( sunAngle > 360f) {
				sunAngle = 0 ;
			}
			
			// Progress wraps in both directions because drag velocity can push it below 0: 1.002
			// becomes 0 and -0.001 becomes 1.
			this.trackProgress += this.deltaTime * cameraSpeed;
			if(this.trackProgress > 1) {
				this.trackProgress = 0;
			}
			if(this.trackProgress < 0) {
				this.trackProgress = 1;
			}
			
			ah cameraPathSample;
			// During a transition the same progress is sampled on both tracks and the two points
			// are mixed per component by transitionProgress; once it passes 1 the target becomes
			// the current track and plain sampling resumes.
			if (this.transitioning) {
				transitionProgress += this.deltaTime * 0.5f ;
				if (!(transitionProgress > 1.0f)) {
					// Copying into fromTrack is needed because sampleTrack returns the shared
					// scratch vector, which the next call overwrites.
					this.fromTrack.a(sampleTrack(this.trackProgress, currentTrack));
					this.toTrack.a(sampleTrack(this.trackProgress, targetTrack));
					blendedPoint.a = com.badlogic.gdx.math.b.c.a(this.fromTrack.a,  this.toTrack.a, transitionProgress);
					blendedPoint.b = com.badlogic.gdx.math.b.c.a(this.fromTrack.b,  this.toTrack.b, transitionProgress);
					blendedPoint.c = com.badlogic.gdx.math.b.c.a(this.fromTrack.c,  this.toTrack.c, transitionProgress);
					lerpVector(this.trackProgress, fromTrack, toTrack);
					cameraPathSample =  blendedPoint;
				} else {
					transitioning = false;
					currentTrack = targetTrack;
					cameraPathSample =  sampleTrack(this.trackProgress ,currentTrack );
				}
			} else {
				cameraPathSample =  sampleTrack(this.trackProgress,
						currentTrack);
			}
			
			// With left-right animation off, drag velocity is dropped each frame, so drags never
			// move the camera along the track.
			if(!animateLeftRight) {
				touchVelocityX = 0;
			}
			
			this.activeCamera.a.a(cameraPathSample);

			// Drag velocity shifts trackProgress by 0.003 per unit per second, then decays by (1 -
			// deltaTime) × 0.95 each frame. At 50 fps that factor is 0.931, so a velocity of 80
			// falls below the 0.01 cutoff after about 126 frames.
			if(touchVelocityX != 0) {
				trackProgress += touchVelocityX * this.deltaTime * 0.003f;
				touchVelocityX *= (1.0f - this.deltaTime) * 0.95f;
				if (Math.abs(touchVelocityX) < 0.01f) {

					touchVelocityX = 0;
				}
			}
			
			// The sway starts from the camera field just set from the track sample, so the 4.5
			// offset and the sway terms never build up across frames. With all 20 X entries at 1.0
			// the sum is 20 and the x shift is 0.4 times flipX.
			if(this.accelerometerEnabled) {
				
				this.cameraPosition.a(this.activeCamera.a);
				
				accelX = com.badlogic.gdx.g.d.a();
				accelY = com.badlogic.gdx.g.d.b();
				// ringIndex cycles 0 to 19, overwriting the oldest entry.
				accelXRing[ringIndex] = accelX;
				accelYRing[ringIndex] = accelY;
				ringIndex++;
				if (ringIndex > 19) {
					ringIndex = 0;
				}
				swaySumX = 0;
				swaySumY = 0;
				for (int i = 0; i < 20; i++) {
					swaySumX += swayHistoryX[i];
					swaySumY += swayHistoryY[i];
				}
				
				cameraPosition.b += 4.5f - swaySumY * 0.02f * flipY;
				cameraPosition.a += (swaySumX * 0.02f * flipX);
				
				this.activeCamera.a.a(cameraPosition );
				
			}
			
			
			final float sin = (float) Math.sin(this.orbitAngle);
			final float cos = (float) Math.cos(this.orbitAngle);

			// Both camera fields are reset before unitZ and cos × 8 are applied, so the result is
			// recomputed each frame rather than added up; that angle swings between -8 and 8 over
			// one orbit.
			this.activeCamera.c.a(0.0f,
					1.0f, 0.0f);
			this.activeCamera.b.a(0.0f,
					0.0f, -1.0f);
			this.activeCamera.c.a(unitZ,
			cos* 8f);
			this.activeCamera.b.a(unitZ,
					cos* 8f);
			// The offset goes back to its base before the orbit term is applied; that term is (15,
			// 30, -20) at sin = 1 and (-15, 0, 0) at sin = -1.
			cameraOffset.a(0, 80f, -200f);
			cameraOffset.b(15* sin, 15+ 15* sin, -10 - sin* 10);
			this.activeCamera.a(cameraOffset);
			
			// Circles with the orbit: at angle 0 the light is at (150, 100, -50), and a quarter
			// turn later at (0, -50, 50).
			this.lightPosition.a(((float) Math.cos(this.orbitAngle) ) * 150, 100- ((float) Math.sin(this.orbitAngle)) * 150, ((float) Math.sin(this.orbitAngle)) * 100 + -50);
			 
			

			gl.glEnable(GLES20.GL_TEXTURE_2D);
			gl.glDisable(GLES20.GL_BLEND);
			
			gl.glDepthMask(true);
			
			// Any exception while drawing ends the frame with a return, skipping the state reset
			// and the pending changes below until a frame completes.
			try {
				
				// render scene meshes
				{
					this.planetShader.a();
					// normal matrix: transpose of the inverted view rotation
					
					this.shipMatrix.a(this.activeCamera.e);
					
					// Zeroing entries 12 to 14 drops translation, so the inverse covers only the
					// rotation part.
					this.shipMatrix.b[12] = 0f;
					this.shipMatrix.b[13] = 0f;
					this.shipMatrix.b[14] = 0f;
					
					Matrix4.inv(this.shipMatrix.b);
					
					
					// Source indices 0, 1 and 2 land at 0, 3 and 6, and likewise for the other two
					// columns, which is the index swap of a transpose.
					this.normalMatrixScratch.a[0] = this.shipMatrix.b[0];
					this.normalMatrixScratch.a[3] = this.shipMatrix.b[1];
					this.normalMatrixScratch.a[6] = this.shipMatrix.b[2];
					this.normalMatrixScratch.a[1] = this.shipMatrix.b[4];
					this.normalMatrixScratch.a[4] = this.shipMatrix.b[5];
					this.normalMatrixScratch.a[7] = this.shipMatrix.b[6];
					this.normalMatrixScratch.a[2] = this.shipMatrix.b[8];
					this.normalMatrixScratch.a[5] = this.shipMatrix.b[9];
					this.normalMatrixScratch.a[8] = this.shipMatrix.b[10];
					this.normalMatrix.a = this.normalMatrixScratch.a;
					
					
					this.planetShader.a("u_texture0", 0);
					this.planetShader.a("u_texture1", 1);
					this.planetShader.a("u_lightPosition", lightPosition.a, lightPosition.b, lightPosition.c);
					this.planetShader.a("u_fogColor", fogColor.a, fogColor.b, fogColor.c);
					this.planetShader.a("u_normalMatrix", this.normalMatrix);
					this.planetShader.a("u_light",1.1f);
					this.skyTexture.a(0);
					this.planetTexture.a(1);
					// Cleared every frame and set only when the big ship passes the frustum test,
					// so its aura is drawn only on frames where the ship itself is drawn.
					this.bigShipVisible = false;
					for (int meshIndex = 0; meshIndex < this.sceneMeshes.b; meshIndex++) {
						// The big ship's collider is the mesh's box moved by the ship's model matrix
						// alone, so the frustum test below sees its current place in the world.
						if (meshIndex == bigShipIndex && bigShipsEnabled) {
							// The ship's height follows cos(orbitAngle) × 5 + 10, between 5 and
							// 15, at a fixed depth of -100; bigShipMatrix becomes the camera's f
							// matrix multiplied by this model matrix.
							Matrix4 bigShipModel = new Matrix4().a(bigShipPosition.a,(float) Math.cos(orbitAngle) * 5 + 10, -100f);
							bigShipModel.a(unitY, this.sunAngle);
							bigShipMatrix.a(this.activeCamera.f);
							Matrix4.mul(bigShipMatrix.b, bigShipModel.b);
							
							this.sceneColliders.a(meshIndex, ((f) this.sceneMeshes.a(meshIndex)).a().a(bigShipModel));
							
							
							// Runs once per frame, since only the big ship's index reaches it; at
							// 3 units per second a pass from 250 to -250 takes about 167 s.
							bigShipPosition.a -= this.deltaTime * 3;
							if(bigShipPosition.a < -250) {
								bigShipPosition.a = 250;
							}
						}
						// Checking if scene mesh is inside frustum: hidden when all 8 corners are behind one plane
						com.badlogic.gdx.math.a_2 frustum = this.activeCamera.l;
						ah[] corners = ((com.badlogic.gdx.math.a.a_2) this.sceneColliders
								.a(meshIndex)).a();
						boolean visible = true;
						int cornerCount = corners.length;
						int planeCount = frustum.c.length;
						for (int i = 0; i < planeCount; i++) {
							int behind = 0;
							for (int j = 0; j < cornerCount; j++) {
								ac plane = frustum.c[i];
								ah point = corners[j];
								final float dot = plane.a.d(point)
										+ plane.b;
								ad side;
								if (dot == 0) {
									side = ad.a;
								} else if (dot < 0) {
									side = ad.b;
								} else {
									side = ad.c;
								}
								if (side == ad.b) {
									behind += 1;
								}
							}
							if (behind == 8) {
								visible = false;
								break;
							}
						}
						// Checking - end
						if (visible) {
							// With big ships off, the ship is skipped even when visible, and its
							// collider keeps the last position computed while they were on.
							if (meshIndex == bigShipIndex) {
								if (!bigShipsEnabled) {
									continue;
								}
								bigShipVisible = true;
								planetShader.a(
										"u_mvpMatrix",
										bigShipMatrix);
								((f)sceneMeshes.a(bigShipIndex)).a(planetShader);
							} else {
								// Static scene meshes use the camera's f matrix as is, while the
								// big ship needs its own product matrix.
								planetShader.a("u_mvpMatrix", this.activeCamera.f);
								((f)sceneMeshes.a(meshIndex)).a(planetShader);
							}
						}
					}

					i.c();
				}
				// render ships
				if (smallShipsEnabled) {
					shipShader.a();
					shipShader.a("u_texture0", 0);
					// Each ship starts again from the camera's f matrix, so no transform carries
					// over between ships; y bobs between -25 and -15, with each ship's phase
					// offset by its index.
					for (int ship = 0; ship < shipXPositions.length; ship++) {

						shipMatrix.a(
								this.activeCamera.f);
						// Each ship moves at 10 + 0.5·ship units per second and wraps from 150 back to
						// -150.
						shipXPositions[ship] += this.deltaTime * 10 + (this.deltaTime * ship *0.5f);
						// Example: ship 5 moves 12.5 units per second, covering the 300-unit span
						// from -150 to 150 in 24 s.
						if (shipXPositions[ship] > 150) {
							shipXPositions[ship] = -150;
						}

						shipMatrix
								.a(shipXPositions[ship],
										(float) Math
										.sin(cameraPhase + ship) * 5 + -20,
										0f);
						shipShader.a(
								"u_mvpMatrix", shipMatrix);
						shipMeshes[ship].a(shipShader);

					}

					i.c();
				}
				// end render ships
				

				{
				// sky
				skyShader.a();
				// The sky and background meshes share this shader and its fog colour;
				// backTexture.a(0) is called just before the background mesh is drawn.
				skyShader.a("u_mvpMatrix", this.activeCamera.f);
				skyShader.a("u_texture0", 0);
				skyShader.a("u_fogColor", fogColor.a, fogColor.b, fogColor.c);
				spaceMesh.a(skyShader);
				// end sky
				
				
				
				// background	
				backTexture.a(0);
				
				backMesh.a(skyShader);

				// end background

				i.c();
				}
				// glowshader


				glowShader.a();
				glowShader.a("u_mvpMatrix", this.activeCamera.f);
				glowShader.a("u_texture0", 0);

				// Glow uses additive blending with depth testing on but depth writes off, so glow
				// is hidden behind solid geometry without hiding anything itself; culling is off
				// so both faces show.
				gl.glEnable(GLES20.GL_BLEND);
				gl.glEnable(GLES20.GL_DEPTH_TEST);
				gl.glDisable(GLES20.GL_CULL_FACE);
				gl.glDepthMask(false);

				if (buildsIlluminationEnabled) {
					gl.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);
					lightsTexture.a(0);
					lightsMesh.a(glowShader);
				}

				gl.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);
				glowTexture.a(0);
				glowMesh.a(glowShader);
				i.c();
				// end glowshader

				auraShader.a();

				// GL_SRC_ALPHA with GL_ONE adds the aura's colour, scaled by its alpha, on top of
				// what is already drawn.
				if (auraEnabled) {
					auraShader.a("u_mvpMatrix",
							this.activeCamera.f);
					auraShader.a("u_time2", shaderTimeA);
					auraShader.a("u_time3", orbitAngle);
					auraShader.a("u_power", auraPower);
					auraShader.a("u_texture0", 0);
					auraShader.a("u_camPos", this.activeCamera.a.a, this.activeCamera.a.b, this.activeCamera.a.c);
					gl.glEnable(GLES20.GL_DEPTH_TEST);
					gl.glDisable(GLES20.GL_CULL_FACE);
					gl.glEnable(GLES20.GL_BLEND);
					gl.glDepthMask(false);

					gl.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

					auraTexture.a(0);
					auraMesh.a(auraShader);
				}
				
				// The big ship's aura reuses the aura shader with its own matrix, a fixed power of
				// 5 and a fixed u_time3 of 1.64 in place of the preference and orbit values.
				if (bigShipVisible) {
					auraShader.a(
							"u_mvpMatrix", bigShipMatrix);
					auraShader.a("u_power",5f);
					auraShader.a("u_time3", 1.64f);
					bigShipAuraMesh.a(auraShader);
				}

				i.c();

			} catch (Exception e) {
				return;
			}
			

			gl.glDisable(GLES20.GL_BLEND);
			gl.glDepthMask(true);
		}
		
		// Texture changes wait until the frame is drawn; afterwards every pending id returns to
		// -1, so the next reload touches only what changes again.
		if (sceneChangePending) {
			reloadTextures(pendingSkyTexId, pendingPlanetTexId,
					pendingBackTexId, pendingLightsTexId, pendingGlowTexId, pendingAuraTexId);
			pendingSkyTexId = -1;
			pendingPlanetTexId = -1;
			pendingBackTexId = -1;
			pendingLightsTexId = -1;
			pendingGlowTexId = -1;
			pendingAuraTexId = -1;
			sceneChangePending = false;
		}
		
		// ready is false during the swap, so touch and resize handlers ignore events. The new mesh
		// and collider replace the old ones at bigShipIndex in both lists to keep them aligned,
		// and both ids return to -1, so each request swaps once.
		if (bigShipChangePending) {
			int meshId = bigShipMeshId;
			int auraMeshId = bigShipAuraMeshId;
			ready = false;
			
			if(bigShipAuraMesh != null && auraMeshId >= 0) {
				bigShipAuraMesh.b();
				bigShipAuraMesh = null;
				bigShipAuraMesh = WallpaperCore.loadMesh(auraMeshId, true, true);
			}
			if(meshId >= 0) {
				((f)sceneMeshes.a(bigShipIndex)).b();
				f mesh = WallpaperCore.loadMesh(meshId, true, false);
				com.badlogic.gdx.math.a.a_2 collider = mesh.a();
				sceneMeshes.a(bigShipIndex, mesh);
				sceneColliders.a(bigShipIndex, collider);
			}
			
			ready = true;
			bigShipMeshId = -1;
			bigShipAuraMeshId = -1;
			bigShipChangePending = false;
		}
		
	}

	private float deltaTime = 1f;
	final ah blendedPoint = new ah();
	final ah pointA = new ah();
	final ah pointB = new ah();

// samples the track (x, y, z triples) at the given 0..1 position, interpolating between neighbouring points
private ah sampleTrack(float position, float[] track) {
	// Example: a 10-point track of 30 floats at position 0.5 gives progress 4.5, start 12, end 15
	// and mix 0.5. At position 1 it gives start 27 and end 30, which is reset to 0, with mix 0, so
	// the last point is returned without reading past the array.
	final float progress = position * (track.length / 3 - 1);
	int index = (int) progress;
	float mix = progress - index;
	int startIndex = index * 3;
	int endIndex = startIndex + 3;
	if (endIndex >= track.length) {
		endIndex = 0;
	}

	this.pointA.a(track[startIndex], track[startIndex + 1],
			track[startIndex + 2]);

	this.pointB.a(track[endIndex],
			track[endIndex + 1],
			track[endIndex + 2]);

	return lerpVector(mix, this.pointA,
			this.pointB);

}
	private float touchVelocityX;
	

	/**
	 * After randomIntervalMs has passed, each enabled random flag writes a new value; committing
	 * notifies the listener, which queues textures or meshes for the next frame. lastRandomTime is
	 * updated first, so the interval restarts from this call, and saveCameraTrack commits its own
	 * separate edit.
	 */
	@Override
	public final void c() {
		
		this.ready = false;
		
		WallpaperCore.setFrameRate(this.targetFps);
		
		if((backRandomEnabled || auraRandomEnabled || illumRandomEnabled || camRandomEnabled || bigShipRandomEnabled)
				&& System.currentTimeMillis() >= (lastRandomTime + (long) randomIntervalMs)) {
			SharedPreferences.Editor editor = this.prefs.edit();
			lastRandomTime = System.currentTimeMillis();
			if (backRandomEnabled) {
				editor.putString("back_pref", String.valueOf(z.a(7)));
			}

			if (auraRandomEnabled) {
				editor.putString("aura_pref", String.valueOf(z.a(3)));
			}
			if (illumRandomEnabled) {
				editor.putString("buildsIllumination_pref", String.valueOf(z.a(9)));
			}

			if (camRandomEnabled) {
				saveCameraTrack();
			}
			
			if (bigShipRandomEnabled) {
				editor.putString("big_ship_pref", String.valueOf(z.a(1)));
			}
			editor.commit();

		}
		this.ready = true;
		this.pauseState = -1;
	}

	/**
	 * Releases each texture's data before calling b() on the textures, then handles meshes and
	 * shaders. The whole body is one try, so the first exception silently stops the remaining
	 * cleanup.
	 */
	@Override
	public final void d() {
		
		this.ready = false;
		try {
			this.prefs.unregisterOnSharedPreferenceChangeListener(this);
			this.prefs = null;

			((ManagedTextureData)skyTexture.m()).release();
			((ManagedTextureData)planetTexture.m()).release();
			((ManagedTextureData)backTexture.m()).release();
			((ManagedTextureData)lightsTexture.m()).release();
			((ManagedTextureData)glowTexture.m()).release();
			((ManagedTextureData)auraTexture.m()).release();
			skyTexture.b();
			planetTexture.b();
			backTexture.b();
			lightsTexture.b();
			glowTexture.b();
			auraTexture.b();
			
			skyTexture = null;
			planetTexture = null;
			backTexture = null;
			lightsTexture = null; 
			glowTexture = null;
			auraTexture = null;

			backMesh.b();
			spaceMesh.b();
			glowMesh.b();
			auraMesh.b();
			lightsMesh.b();
			bigShipAuraMesh.b();
			backMesh = null;
			spaceMesh = null;
			glowMesh = null;
			auraMesh = null;
			lightsMesh = null;
			bigShipAuraMesh = null;
			
			for (int index = 0; index < shipMeshes.length; index++) {
				shipMeshes[index].b();
				shipMeshes[index] = null;
			}
			
			for (int index = 0; index < sceneMeshes.b; index++) {
				((f)sceneMeshes.a(index)).b();
			}
			
			sceneMeshes.a();

			skyShader.b();
			planetShader.b();
			auraShader.b();
			glowShader.b();
			shipShader.b();

			skyShader = null;
			planetShader = null;
			auraShader = null;
			glowShader = null;
			shipShader = null;
			

		} catch(Exception e) {
		}

	}

	/**
	 * A non-null key updates only that setting and returns; a null key reads every setting at
	 * once, as a() does on start. Keys are matched ignoring case.
	 */
	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {
		if (key != null) {

			if (key.equalsIgnoreCase("battery_pref")) {
				String sBattery = sharedPrefs.getString(key, "");
				// An absent setting falls back to "20" on low-end devices and "1" otherwise, which
				// applyFrameRate maps to 60 fps either way.
				if (sBattery == "") {
					if (lowEndDevice) {
						sBattery = "20";
					} else {
						sBattery = "1";
					}

				}
				frameRateSetting = Long.parseLong(sBattery);
				applyFrameRate(frameRateSetting);

				return;
			}
			if (key.equalsIgnoreCase("animLR_pref")) {
				animateLeftRight = sharedPrefs.getBoolean(key, true);
				return;
			}
			if (key.equalsIgnoreCase("camDCBox_pref")) {
				this.cameraDragEnabled = sharedPrefs.getBoolean("camDCBox_pref", true);
				return;
			}
			if (key.equalsIgnoreCase("auraBox_pref")) {
				auraEnabled = sharedPrefs.getBoolean("auraBox_pref", true);

				return;
			}

			if (key.equalsIgnoreCase("buildsIlluminationBox_pref")) {
				buildsIlluminationEnabled = sharedPrefs
						.getBoolean("buildsIlluminationBox_pref", true);
				return;
			}

			if (key.equalsIgnoreCase("shipsBigBox_pref")) {
				bigShipsEnabled = sharedPrefs.getBoolean(
						"shipsBigBox_pref", true);
				return;
			}
			
			if (key.equalsIgnoreCase("shipsSmallBox_pref")) {
				smallShipsEnabled = sharedPrefs.getBoolean(
						"shipsSmallBox_pref", true);
				return;
			}
			
			if (key.equalsIgnoreCase("back_rand_box_pref")) {
				this.backRandomEnabled = sharedPrefs.getBoolean("back_rand_box_pref", false);
				// Toggling any random flag restarts the interval, so the first random change comes
				// a full interval later.
				this.lastRandomTime = System.currentTimeMillis();
				return;
			}
			if (key.equalsIgnoreCase("aura_rand_box_pref")) {
				this.auraRandomEnabled = sharedPrefs.getBoolean("aura_rand_box_pref", false);
				this.lastRandomTime = System.currentTimeMillis();
				return;
			}
			
			if (key.equalsIgnoreCase("cam_rand_box_pref")) {
				this.camRandomEnabled = sharedPrefs.getBoolean("cam_rand_box_pref", false);
				this.lastRandomTime = System.currentTimeMillis();
				return;
			}
			
			if (key.equalsIgnoreCase("bigship_rand_box_pref")) {
				this.bigShipRandomEnabled = sharedPrefs.getBoolean("bigship_rand_box_pref", false);
				this.lastRandomTime = System.currentTimeMillis();
				return;
			}
			
			if (key.equalsIgnoreCase("ilum_rand_box_pref")) {
				this.illumRandomEnabled = sharedPrefs.getBoolean("ilum_rand_box_pref", false);
				this.lastRandomTime = System.currentTimeMillis();
				return;
			}

			if (key.equalsIgnoreCase("random_count_pref")) {
				String rand = sharedPrefs.getString("random_count_pref", "1800");
				// Example: "600" gives 600,000 ms, ten minutes.
				this.randomIntervalMs = Integer.parseInt(rand) * 1000;
				this.lastRandomTime = System.currentTimeMillis();
				return;
			}
			if (key.equalsIgnoreCase("scenes_pref")) { 
				String scene = sharedPrefs.getString("scenes_pref", "0");
				// the scene index is parsed but not used
				Integer.parseInt(scene);
				this.prefs.edit().commit();
				sceneChangePending = true;
				return;
			}

			if (key.equalsIgnoreCase("back_pref")) {
				String sBack = sharedPrefs.getString("back_pref", "0");
				int backIndex = Integer.parseInt(sBack);

				setBackground(backIndex);
				// Only queues the change: the new background texture loads after the next frame is
				// drawn, while the fog colour set by setBackground shows at once.
				sceneChangePending = true;
				return;
			}
			// track chosen in the settings or by a double tap
			if (key.equalsIgnoreCase("cameraTraks_pref")) {
				// equals on arrays compares identity, so picking the track already in use starts
				// no transition, while any other index begins a 2-second blend. cameraTrackIndex
				// is updated too, so saveCameraTrack avoids this track next time.
				String sCameraT = sharedPrefs
						.getString("cameraTraks_pref", "3");
				int trackIndex =  Integer.parseInt(sCameraT);
				this.cameraTrackIndex = trackIndex;
				this.targetTrack = this.cameraTracks[trackIndex];
				if(!this.targetTrack.equals(this.currentTrack)) {
					this.transitioning = true;
					this.transitionProgress = 0;
				}
				return;
			}
			
			if (key.equalsIgnoreCase("cameraSpeed_pref")) {
				String sCameraS = sharedPrefs
						.getString("cameraSpeed_pref", "2");
				int speedIndex =  Integer.parseInt(sCameraS);
				setCameraSpeed(speedIndex);
				return;
			}

			 if (key.equalsIgnoreCase("aura_pref")) {
				String sAura = sharedPrefs.getString("aura_pref", "0");
				int auraIndex = Integer.parseInt(sAura);
				setAuraTexture(auraIndex);
				sceneChangePending = true;
				return;
			}
			
			if (key.equalsIgnoreCase("auraPower_pref")) {
				String sAuraS = sharedPrefs
						.getString("auraPower_pref", "1");
				int powerIndex =  Integer.parseInt(sAuraS);
				setAuraPower(powerIndex);
				return;
			}
			if (key.equalsIgnoreCase("buildsIllumination_pref")) {
				String sIllumination = sharedPrefs.getString("buildsIllumination_pref",
						"0");
				int illuminationIndex = Integer
						.parseInt(sIllumination);

				
				setBuildsIllumination(illuminationIndex);
				sceneChangePending = true;
				return;
			}

			if (key.equalsIgnoreCase("big_ship_pref")) {
				String sShip = sharedPrefs.getString("big_ship_pref",
						"0");
				int shipIndex = Integer
						.parseInt(sShip);

				
				setBigShipMeshes(shipIndex);
				// The mesh swap runs after the next frame is drawn; an index other than 0 or 1
				// leaves the ids as they were, so after an earlier swap nothing reloads.
				bigShipChangePending = true;
				return;
			}

			if (key.equalsIgnoreCase("acc_pref")) {
				this.accelerometerEnabled = sharedPrefs.getBoolean("acc_pref", true);
				// s.h on the input backend is kept equal to accelerometerEnabled, and the null-key
				// pass reads it to skip calling f() when it is already set.
				if (this.accelerometerEnabled) {
					((com.badlogic.gdx.backends.android.l)com.badlogic.gdx.g.d).f();
					((com.badlogic.gdx.backends.android.l)com.badlogic.gdx.g.d).s.h = true;
					
				} else {
					((com.badlogic.gdx.backends.android.l)com.badlogic.gdx.g.d).g();
					((com.badlogic.gdx.backends.android.l)com.badlogic.gdx.g.d).s.h = false;
				}
				return;
			}
		}

		else {
			// null key: load all preferences

			this.backRandomEnabled = sharedPrefs.getBoolean("back_rand_box_pref", false);
			
			this.auraRandomEnabled = sharedPrefs.getBoolean("aura_rand_box_pref", false);
			this.illumRandomEnabled = sharedPrefs.getBoolean("ilum_rand_box_pref", false);
			this.camRandomEnabled = sharedPrefs.getBoolean("cam_rand_box_pref", false);
			this.bigShipRandomEnabled = sharedPrefs.getBoolean("bigship_rand_box_pref", false);
			
			String rand = sharedPrefs.getString("random_count_pref", "1800");
			this.randomIntervalMs = Integer.parseInt(rand) * 1000;
			this.lastRandomTime = System.currentTimeMillis();
			
			// camera
			this.animateLeftRight = sharedPrefs.getBoolean("animLR_pref", true);
			this.accelerometerEnabled = sharedPrefs.getBoolean("acc_pref", true);
			this.cameraDragEnabled = sharedPrefs.getBoolean("camDCBox_pref", true);
			
			// aura
			this.auraEnabled = sharedPrefs.getBoolean("auraBox_pref", true);

			// illumination
			this.buildsIlluminationEnabled = sharedPrefs
					.getBoolean("buildsIlluminationBox_pref", true);

			// ships
			this.bigShipsEnabled = sharedPrefs.getBoolean(
					"shipsBigBox_pref", true);
			this.smallShipsEnabled = sharedPrefs.getBoolean(
					"shipsSmallBox_pref", true);

			String sBack = sharedPrefs.getString("back_pref", "0");
			this.setBackground(
					Integer.parseInt(sBack));
			
			String sAura = sharedPrefs.getString("aura_pref", "0");
			setAuraTexture(Integer.parseInt(sAura));

			String sIllumination = sharedPrefs.getString(
					"buildsIllumination_pref", "0");
			setBuildsIllumination(Integer.parseInt(sIllumination));
			
			String sAuraS = sharedPrefs
					.getString("auraPower_pref", "1");
			setAuraPower(Integer.parseInt(sAuraS));
			
			String sCameraSpeed = sharedPrefs
					.getString("cameraSpeed_pref", "2");
			setCameraSpeed(Integer.parseInt(sCameraSpeed));
			
			String sCameraT = sharedPrefs
					.getString("cameraTraks_pref", "3");
			// Only the index is stored here: on the first call from a() the track arrays are not
			// loaded yet, and a() looks up the array after loading them.
			cameraTrackIndex = Integer.parseInt(sCameraT);
			
			// Sky and planet ids are set only in this pass, so those two textures load in a() and
			// nowhere else.
			this.pendingSkyTexId = 78;
			this.pendingPlanetTexId = 77;
			
			String sShips = sharedPrefs.getString("big_ship_pref", "0");
			this.setBigShipMeshes(Integer.parseInt(sShips));
			
			if (this.accelerometerEnabled) {
				if(!((com.badlogic.gdx.backends.android.l)com.badlogic.gdx.g.d).s.h) {
					((com.badlogic.gdx.backends.android.l)com.badlogic.gdx.g.d).f();
					((com.badlogic.gdx.backends.android.l)com.badlogic.gdx.g.d).s.h = true;
				}
			} else {
				((com.badlogic.gdx.backends.android.l)com.badlogic.gdx.g.d).g();
				((com.badlogic.gdx.backends.android.l)com.badlogic.gdx.g.d).s.h = false;
			}

			String sBattery = sharedPrefs.getString("battery_pref", "");
			if (sBattery == "") {
				if (lowEndDevice) {
					sBattery = "20";
				} else {
					sBattery = "1";
				}

			}
			frameRateSetting = Long.parseLong(sBattery);
			applyFrameRate(frameRateSetting);
		}
		
	}

	
	private int pauseState = 0;

}
