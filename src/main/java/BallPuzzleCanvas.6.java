import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Light;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.World;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * Game canvas that loads its assets in stages, then draws menus and a 3D ballista scene; it also
 * listens for media player events.
 */
public final class BallPuzzleCanvas extends GameCanvas implements Runnable, PlayerListener {

	private BuildF mainApp;
	private Thread gameThread;

	/**
	 * One slot per cell, so 16 slots for a 4x4 grid and 25 for a 5x5 grid.
	 */
	private MeshSlotTransform[] glassGrid4x4 = new MeshSlotTransform[16];
	private MeshSlotTransform[] glassGrid5x5 = new MeshSlotTransform[25];

	private LookAtCamera camera;
	private Graphics3D graphics3D;
	private Background background;

	private TranslationTransform floorAppearance;
	private TranslationTransform boardTransform;
	private TranslationTransform ceilingAppearance;
	private TranslationTransform boardTransform3;

	private TranslationTransform ballRenderer;
	private TranslationTransform ballTransform;
	private TranslationTransform gateAppearance;

	private TranslationTransform ballistaPart1;
	private TranslationTransform ballistaPart2;
	private TranslationTransform ballistaPart3;
	private TranslationTransform ballistaPart4;
	private TranslationTransform ballistaPart5;
	private TranslationTransform ballistaPart6;
	private TranslationTransform ballistaPart7;
	private TranslationTransform ballistaPart8;
	private TranslationTransform ballistaPart9;
	private TranslationTransform ballistaPart10;
	private TranslationTransform ballistaPart11;

	private Light keyLight;
	private Light fillLight;

	private Transform cameraTransform;

	private Transform boardTransform2;

	private Mesh floorMesh; // Ground

	private Mesh boardMesh; // Board

	private Mesh ballistaBodyMesh; // Ballista parts
	private Mesh ballistaMeshD;
	private Mesh ballistaMeshE;
	private Mesh ballistaMeshF;
	private Mesh ballistaMeshJ;
	private Mesh ballistaMeshK;
	private Mesh ballistaMeshL;
	private Mesh ballistaMeshM;
	private Mesh ballistaMeshN;
	private Mesh ballistaMeshO;
	private Mesh ballistaMeshP;
	private Mesh ballistaMeshQ;

	private Appearance boardAppearance;

	private float rangeMax;
	private float rangeMin;

	private float[] cameraMatrix = new float[16];

	private float[] ballMatrix = new float[16];

	private float[] cameraResetMatrix = new float[16];

	private float[] baseMatrix = new float[16];

	private float[] ballistaMatrixA = new float[16];
	private float[] ballistaMatrixB = new float[16];
	private float[] ballistaMatrixC = new float[16];
	private float[] ballistaMatrixD = new float[16];
	private float[] ballistaMatrixE = new float[16];
	private float[] ballistaMatrixF = new float[16];
	private float[] ballistaMatrixG = new float[16];
	private float[] ballistaMatrixH = new float[16];

	private boolean ballLaunched;

	private float launchSpeed;
	private float angle;
	private float elapsedTime;
	private float gravity;
	private float ballX;
	private float ballY;
	private float ballZ;
	private float deltaX;
	private float deltaY;
	private float deltaZ;

	private Sprite crosshairSprite;
	private Sprite menuTitle;
	private Sprite helpSprite;
	private Sprite pauseSprite;
	private Sprite optionsSprite;
	private Sprite menuButtonSprite;
	private Sprite backButtonSprite;
	private Sprite creditsSprite2;
	private Sprite backButton;
	private Sprite soundMeterSprite;
	private Sprite instructionSprite;
	private Sprite background2;
	private Sprite gameOverSprite;
	private Sprite gameOverSprite2;
	private Sprite helpSprite3;
	private Sprite menuBarSprite;
	private Sprite buttonSpriteA;
	private Sprite buttonSpriteB;
	private int loadStage;
	private int screenWidth;
	private int screenHeight;

	// Game State
	private int screenState;

	private Sprite[] digitSprites = new Sprite[2];
	private Sprite[] scoreDigitsB = new Sprite[2];

	// Barriers
	private int barrierOneRaised;
	private int barrierTwoRaised;
	private int barrierThreeRaised;
	private int barrierFourRaised;
	private int barrierFiveRaised;
	private int barrierSixRaised;
	private int barrierSevenRaised;
	private int barrierEightRaised;
	private int barrierNineRaised;
	private ShipUnlockStore saveStore;

	// Loads one step of assets per call; loadStage advances until the default case finishes setup.
	private void loadNextStage() {
		switch (loadStage) {
			case 0 : {

				background2 = new Sprite(Image.createImage("/res/menubackground.jpg"));
				menuTitle = new Sprite(Image.createImage("/res/menu/menu-text.png"));

				gameOverSprite2 = new Sprite(Image.createImage("/res/menu/resume.png"));
				instructionSprite = new Sprite(Image.createImage("/res/menu/settings.png"));
				helpSprite = new Sprite(Image.createImage("/res/menu/sound-effect.png"));
				System.out.println("case 0 loaded.....");
				System.gc();
				loadStage += 5;
			}
			break;
			case 5 : {

				creditsSprite2 = new Sprite(Image.createImage("/res/menu/on-off.png"));
				menuBarSprite = new Sprite(Image.createImage("/res/menu/scroll.png"));
				buttonSpriteA = new Sprite(Image.createImage("/res/menu/scroll.png"));
				backButtonSprite = new Sprite(Image.createImage("/res/ok.png"));
				backButton = new Sprite(Image.createImage("/res/back.png"));
				menuButtonSprite = new Sprite(Image.createImage("/res/quit.png"));
				System.out.println("case 5 loaded.....");
				System.gc();
				loadStage += 5;
			}
			break;
			// This stage positions sprites created in stage 5, so it must run after that stage.
			case 10 : {
				optionsSprite = new Sprite(Image.createImage("/res/menu/sound-settings.png"));

				// This line uses screenWidth while its neighbours use getWidth(). If screenWidth
				// is still 0 here, x becomes -width/2.
				optionsSprite.setPosition((screenWidth - optionsSprite.getWidth()) / 2, 80);
				backButtonSprite.setPosition((getWidth() - backButtonSprite.getWidth()) / 2, screenHeight / 2);
				creditsSprite2.setPosition((getWidth() - creditsSprite2.getWidth()) / 2, 145);
				menuButtonSprite.setPosition((getWidth() - menuButtonSprite.getWidth()) / 2, screenHeight / 2 + 31);
				menuBarSprite.setVisible(false);
				menuBarSprite.setPosition((getWidth() - menuBarSprite.getWidth()) / 2, 120);
				buttonSpriteA.setPosition((getWidth() - buttonSpriteA.getWidth()) / 2, 133);
				System.gc();
				loadStage += 10;
			}
			break;
			case 20 : {

				// The volume bar image is cut into 100x20 frames, so its size must be a multiple
				// of that.
				soundMeterSprite = new Sprite(Image.createImage("/res/volumebar.png"), 100, 20);

				crosshairSprite = new Sprite(Image.createImage("/res/pause.png"));
				crosshairSprite.setPosition(getWidth() - crosshairSprite.getWidth(),
						getHeight() - crosshairSprite.getHeight());
				// parseInt stops at the first value that is null or not a number. Flags parsed
				// before it keep their new values; the rest keep their old ones.
				try {
					barrierOneRaised = Integer.parseInt(saveStore.valueOne);
					barrierTwoRaised = Integer.parseInt(saveStore.valueTwo);
					barrierThreeRaised = Integer.parseInt(saveStore.valueThree);
					barrierFourRaised = Integer.parseInt(saveStore.valueFour);
					barrierFiveRaised = Integer.parseInt(saveStore.valueFive);
					barrierSixRaised = Integer.parseInt(saveStore.valueSix);
					barrierSevenRaised = Integer.parseInt(saveStore.valueSeven);
					barrierEightRaised = Integer.parseInt(saveStore.valueEight);
					barrierNineRaised = Integer.parseInt(saveStore.valueNine);

				}
				catch (Exception e) {
					System.out.println("Hi i am error");
					e.printStackTrace();
				}
				System.gc();
				loadStage += 10;
			}
			break;
			case 30 : {
				camera = new LookAtCamera();
				// The eye and the target share y = 3. The target z of -70 matches the board's
				// depth set in stage 50.
				camera.setPosition(0.0F, 3.0F, 10.0F);
				camera.lookAt(0.0F, 3.0F, -70.0F);

				Font.getFont(32, 1, 16);

				background = new Background();
				background.setColor(0x000000);

				keyLight = new Light();
				// 130 is Light.OMNI. The fill light below uses 128, which is Light.AMBIENT.
				keyLight.setMode(130);
				keyLight.setColor(0xFFFFFF);

				keyLight.setIntensity(10.0F);
				cameraTransform = new Transform();
				cameraTransform.setIdentity();
				cameraTransform.postTranslate(0.0F, 2.0F, 0.0F);

				fillLight = new Light();
				fillLight.setMode(128);
				fillLight.setColor(0xFFFFFF);

				fillLight.setIntensity(2.0F);
				boardTransform2 = new Transform();
				boardTransform2.setIdentity();

				rangeMax = 2.0F;
				rangeMin = -2.0F;

				angle = 30.0F;
				// Stage 40 overwrites this with 5 and sets angle to 30 again. Because it runs
				// later, its values are the ones that stay.
				launchSpeed = 20.0F;
				graphics3D = Graphics3D.getInstance();

				Object3D[] arrayOfObject3D = Loader.load("/res/puzzle/background.m3g");

				// Only the first World in the file is used. If there is none, floorMesh and
				// floorAppearance stay null.
				for (int i = 0; i < arrayOfObject3D.length; i++) {
					if ((arrayOfObject3D[i] instanceof World)) {
						World world = (World) arrayOfObject3D[i];
						// find looks up a node by user ID. The cast throws if that ID belongs to a
						// node that isn't a Mesh.
						floorMesh = (Mesh) world.find(5);

						floorAppearance = new TranslationTransform();
						floorAppearance.setTranslation(0.0F, 0.0F, 5.0F);
						floorAppearance.postScale(1.0F, 1.36F, 2.0F);

						System.gc();
						break;
					}
				}

				System.out.println("GROUND LOADED");

				System.out.println("case 30 loaded.....");
				System.gc();
				loadStage += 10;
			}
			break;
			case 40 : {

				// The file must hold a World with a Mesh at ID 59. Otherwise getAppearance below,
				// or ballRenderer.get later, throws NullPointerException.
				Object3D[] arrayOfObject3D = Loader.load("/res/puzzle/ballista.m3g");
				for (int i = 0; i < arrayOfObject3D.length; i++){
					if ((arrayOfObject3D[i] instanceof World)) {
						World world = (World) arrayOfObject3D[i];

						ballistaMeshJ = (Mesh) world.find(66);
						ballistaMeshK = (Mesh) world.find(52);
						ballistaMeshL = (Mesh) world.find(45);
						ballistaMeshM = (Mesh) world.find(38);
						ballistaMeshN = (Mesh) world.find(31);
						ballistaMeshO = (Mesh) world.find(24);
						ballistaMeshP = (Mesh) world.find(17);
						ballistaMeshQ = (Mesh) world.find(5);

						ballistaMeshF = (Mesh) world.find(80);
						ballistaMeshE = (Mesh) world.find(73);
						ballistaMeshD = (Mesh) world.find(87);

						ballistaBodyMesh = (Mesh) world.find(59);

						System.out.println("LOADING...............BALLISTA");

						boardAppearance = ballistaBodyMesh.getAppearance(0);
						Texture2D textureA;
						(textureA = boardAppearance.getTexture(0)).setBlending(228);

						ballistaPart4 = new TranslationTransform();

						ballistaPart4.setTranslation(0.0F, 1.755F, 0.0F);
						// Part 4 rotates before scaling, while the other parts scale first. The
						// scale is uniform, so both orders give the same matrix. That would stop
						// being true with unequal axis factors.
						ballistaPart4.postRotate(10.0F, 1.0F, 0.0F, 0.0F);
						ballistaPart4.postScale(1.5F, 1.5F, 1.5F);
						ballistaPart4.get(ballistaMatrixA);

						ballistaPart5 = new TranslationTransform();
						ballistaPart5.setTranslation(0.0F, 1.755F, 0.0F);
						ballistaPart5.postScale(1.5F, 1.5F, 1.5F);
						ballistaPart5.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						ballistaPart5.get(ballistaMatrixB);

						ballistaPart6 = new TranslationTransform();
						ballistaPart6.setTranslation(0.0F, 1.755F, 0.0F);
						ballistaPart6.postScale(1.5F, 1.5F, 1.5F);
						ballistaPart6.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						ballistaPart6.get(ballistaMatrixC);

						ballistaPart7 = new TranslationTransform();
						ballistaPart7.setTranslation(0.0F, 1.755F, 0.0F);
						ballistaPart7.postScale(1.5F, 1.5F, 1.5F);
						ballistaPart7.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						ballistaPart7.get(ballistaMatrixD);

						ballistaPart8 = new TranslationTransform();
						ballistaPart8.setTranslation(0.0F, 1.755F, 0.0F);
						ballistaPart8.postScale(1.5F, 1.5F, 1.5F);
						ballistaPart8.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						ballistaPart8.get(ballistaMatrixE);

						ballistaPart9 = new TranslationTransform();
						ballistaPart9.setTranslation(0.0F, 1.755F, 0.0F);
						ballistaPart9.postScale(1.5F, 1.5F, 1.5F);
						ballistaPart9.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						ballistaPart9.get(ballistaMatrixF);

						ballistaPart10 = new TranslationTransform();
						ballistaPart10.setTranslation(0.0F, 1.755F, 0.0F);
						ballistaPart10.postScale(1.5F, 1.5F, 1.5F);
						ballistaPart10.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						ballistaPart10.get(ballistaMatrixG);

						ballistaPart11 = new TranslationTransform();
						ballistaPart11.setTranslation(0.0F, 1.755F, 0.0F);
						ballistaPart11.postScale(1.5F, 1.5F, 1.5F);
						ballistaPart11.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						ballistaPart11.get(ballistaMatrixH);

						ballTransform = new TranslationTransform();
						ballTransform.setTranslation(0.0F, 0.0F, 0.0F);
						ballTransform.postScale(1.5F, 1.5F, 1.5F);
						ballTransform.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						gateAppearance = new TranslationTransform();
						gateAppearance.setTranslation(0.0F, 0.0F, 0.0F);
						gateAppearance.postScale(1.5F, 1.5F, 1.5F);
						gateAppearance.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						ballRenderer = new TranslationTransform();
						ballRenderer.setTranslation(0.0F, 1.585F, 0.0F);
						ballRenderer.postScale(1.5F, 1.5F, 1.5F);
						ballRenderer.postRotate(10.0F, 1.0F, 0.0F, 0.0F);
						// Keeps a copy of the launcher's pose in cameraResetMatrix.
						ballRenderer.get(cameraResetMatrix);

						boardTransform3 = new TranslationTransform();
						boardTransform3.setTranslation(0.0F, 0.0F, 0.0F);
						boardTransform3.postScale(1.5F, 1.5F, 1.5F);
						boardTransform3.get(baseMatrix);

						ceilingAppearance = new TranslationTransform();
						ceilingAppearance.setTranslation(0.0F, 0.0F, 0.0F);
						ceilingAppearance.postScale(1.5F, 1.5F, 1.5F);

						System.gc();
						break;
					}
				}

				launchSpeed = 5.0F;
				angle = 30.0F;

				elapsedTime = 0.0F;

				gravity = 9.8F;

				ballX = 0.0F;
				ballY = 0.0F;
				ballZ = 0.0F;

				deltaX = 0.0F;
				deltaY = 0.0F;
				deltaZ = 0.0F;

				// Indices 2, 6 and 10 are the launcher's third column; 3, 7 and 11 are the
				// translation. With scale 1.5 and 10 degrees about X, that column is about (0,
				// -0.26, 1.48). The ball therefore starts near (0, 1.8553, -0.0015).
				ballRenderer.get(cameraMatrix); // Set ball to gun matrix
				ballTransform.get(ballMatrix);

				ballMatrix[3] = -cameraMatrix[2] * 0.001F;
				ballMatrix[7] = -cameraMatrix[6] * 0.001F + 1.855F;
				ballMatrix[11] = -cameraMatrix[10] * 0.001F;

				ballTransform.set(ballMatrix);

				// ballMatrix is reused as scratch space, so the gate gets the same start
				// translation as the ball.
				gateAppearance.get(ballMatrix);

				ballMatrix[3] = -cameraMatrix[2] * 0.001F;
				ballMatrix[7] = -cameraMatrix[6] * 0.001F + 1.855F;
				ballMatrix[11] = -cameraMatrix[10] * 0.001F;

				gateAppearance.set(ballMatrix);
				ballLaunched = false;

				System.out.println("BALLISTA + BALL LOADED");

				System.gc();

				loadStage += 10;

			}
			break;
			case 50 : {
				Object3D[] arrayOfObject3D = Loader.load("/res/puzzle/board.m3g");

				for (int i = 0; i < arrayOfObject3D.length; i++) {
					if ((arrayOfObject3D[i] instanceof World)) {
						World world = (World) arrayOfObject3D[i];
						boardMesh = (Mesh) world.find(5);

						boardTransform = new TranslationTransform();
						// This puts the board at the same depth the camera looks toward.
						boardTransform.setTranslation(0.45F, 0.0F, -70.0F);
						boardTransform.postScale(1.5F, 1.5F, 1.5F);

						System.gc();
						break;
					}
				}
				System.out.println("BOARD LOADED");

				System.out.println("case 50 loaded.....");
				System.gc();
				loadStage += 10;
			}
			break;
			case 60 : {
				System.out.println("case 60 loaded.....");
				System.gc();
				loadStage += 10;
			}
			break;
			case 70 : {
				System.out.println("case 70 loaded.....");
				System.gc();
				loadStage += 10;
			}
			break;
			// From here the step changes from 10 to 1 and back to 10, so that 82 leads to 92.
			case 80 : {
				System.out.println("case 80 loaded.....");
				System.gc();
				loadStage++;
			}
			break;
			case 81 : {

				System.out.println("case 81 loaded.....");
				System.gc();
				loadStage++;
			}
			break;

			case 82 : {
				System.out.println("case 82 loaded.....");
				System.gc();
				loadStage += 10;
			}
			break;
			case 92 : {
				buttonSpriteB = new Sprite(Image.createImage("/res/facebook.png"));
				buttonSpriteB.setPosition(getWidth() - buttonSpriteB.getWidth(),
						getHeight() - buttonSpriteB.getHeight());

				System.out.println("case 92 loaded.....");
				System.gc();
				// Adds 3 so that 92 lands on 95.
				loadStage += 3;
			}
			break;

			case 95 : {
				System.out.println("case 95 loaded.....");
				System.gc();
				loadStage++;
			}
			break;

			case 96 : {
				System.out.println("case 96 loaded.....");
				System.gc();
				loadStage++;
			}
			break;

			case 97 : {
				System.out.println("case 97 loaded.....");
				System.gc();
				loadStage++;
			}
			break;
			case 98 : {

				System.out.println("case 98 loaded.....");
				System.gc();
				loadStage++;
			}
			break;
			case 99 : {
				// Each digit sprite gets its own image, cut into 8x9 frames.
				for (int i = 0; i < 2; i++) {
					digitSprites[i] = new Sprite(Image.createImage("/res/digital_score.png"), 8, 9);
				}

				for (int i = 0; i < 2; i++) {
					scoreDigitsB[i] = new Sprite(Image.createImage("/res/digital_score.png"), 8, 9);
				}
				System.out.println("case 99 loaded.....");
				System.gc();
				loadStage++;
			}
			break;

			// This case does not advance loadStage, so every later call runs it again. It sets
			// screenState to 1 to mark loading as finished.
			default :
				backButton.setPosition(getWidth() - backButton.getWidth(), getHeight() - backButton.getHeight());
				instructionSprite.setPosition((getWidth() - instructionSprite.getWidth()) / 2, 75);
				helpSprite.setPosition((getWidth() - helpSprite.getWidth()) / 2, 130);
				soundMeterSprite.setPosition((getWidth() - soundMeterSprite.getWidth()) / 2, 190);
				gameOverSprite2.setPosition((getWidth() - gameOverSprite2.getWidth()) / 2 - 9, 60);
				menuTitle.setPosition((getWidth() - menuTitle.getWidth()) / 2, 95);

				screenState = 1;
				System.out.println("all cases loaded.....");
				repaint();
				break;
		}
	}

	private void releaseAssets() {
		System.gc();

		switch (screenState) {
			case 1 :
				break;
			// There is no break here, so state 2 falls into case 3. Any code added to case 3 would
			// also run for state 2.
			case 2 : {
				helpSprite3 = null;
			}
			case 3 :
			break;
			// Drops the references held for state 10, so the following gc can reclaim those
			// images.
			case 10 :{
				gameOverSprite = null;

				pauseSprite = null;
				System.gc();
			}
			break;
			default :
				break;
		}
	}

	public final void playerUpdate(Player paramPlayer, String paramString, Object paramObject) {
		// The result of the comparison is discarded, so no player event changes any state. A null
		// event string would throw NullPointerException.
		paramString.equals("endOfMedia");
	}
}
