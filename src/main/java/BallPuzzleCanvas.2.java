import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Texture2D;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

/**
 * Game canvas for the glass-pane ball puzzle. levelType 1 plays a 3x3 grid, 2 a 4x4 and 3 a 5x5.
 * updateGame advances the ball, the camera and the pane state once per call.
 */
public final class BallPuzzleCanvas extends GameCanvas implements Runnable,
        PlayerListener {

    private BuildF buildF;
    /**
     * Pane positions per grid size. Each length must match the pane count its levelType tests: 9,
     * 16 and 25.
     */
    private MeshSlotTransform[] glassGrid3x3 = new MeshSlotTransform[9];
    private MeshSlotTransform[] glassGrid4x4 = new MeshSlotTransform[16];
    private MeshSlotTransform[] glassGrid5x5 = new MeshSlotTransform[25];
    private LookAtCamera camera;
    private TranslationTransform rootTrans;
    private TranslationTransform rootTrans2;
    private TranslationTransform ballTransform;
    private TranslationTransform ballistaPart1;
    private TranslationTransform ballistaPart2;
    private TranslationTransform ballRenderer;
    private Mesh boardMesh;
    private Mesh blockerMesh, crackMesh4x4, crackMesh5x5;
    private Texture2D boardTexture;
    private Appearance boardAppearance;
    /**
     * Filled from ballTransform on every call. The same array is reused rather than allocated each
     * frame.
     */
    private float[] ballMatrix = new float[16];
    /**
     * levelExtraSteps falls by one per finished throw. At that same moment bounceCount is zeroed
     * and dropCount raised.
     */
    private int bounceCount = 0, dropCount = 0, levelExtraSteps = 0;
    /**
     * Latch set by a hit. While it is true, no pane is tested and no grid can count as cleared.
     */
    private boolean ballLaunched;
    /**
     * Per-throw mark, set on a hit and cleared whenever a throw ends. It decides which pane is
     * drawn as hit. Sized 25 so all three grids share it.
     */
    private boolean[] blockerHidden = new boolean[25];
    /**
     * Per-grid mark, set on a hit and kept across throws. A grid is cleared when every entry it
     * uses is true, and all 25 entries are reset after each clear.
     */
    private boolean[] blockerDestroyed = new boolean[25];
    /**
     * Half sizes of each pane's hit box. The full boxes are 9.93 by 5.00, 7.58 by 3.75 and 6.06 by
     * 3.01. Three, four or five of them side by side come to about 30 by 15 in every grid.
     */
    private float level1HalfWidth = 4.966f, level1HalfHeight = 2.502f;
    private float level2HalfWidth = 3.788f, level2HalfHeight = 1.876f;
    private float level3HalfWidth = 3.030f, level3HalfHeight = 1.506f;
    /**
     * Used as the camera's height during the intro sweep, from 20 down to 3. A start above 83
     * would make the arc formula in updateGame take the square root of a negative number.
     */
    private float cameraDistance = 20.0f;
    private boolean cameraIntro = true;
    private Sprite background2;
    private int screenState;
    private int boardIndex = 0;
    private int levelType;
    /**
     * Counts passes over the current grid, starting at 1. The round is judged when it goes past 2.
     */
    private int iteration_count = 1;
    /**
     * One flag per board, 1 while the board after it is locked. Each is written to saveStore under
     * its own number, 1 to 9.
     */
    private int barrierOneRaised, barrierTwoRaised, barrierThreeRaised, barrierFourRaised, barrierFiveRaised, barrierSixRaised, barrierSevenRaised, barrierEightRaised, barrierNineRaised;
    private Player bgmPlayer = null;
    private VolumeControl volumeControl;
    private ShipUnlockStore saveStore;
    private boolean ballLaunched2;
    private Sprite aimSprite;
    private Sprite looseSprite;
    private Sprite lastWinSprite;

    /**
     * One game step. It moves the ball, runs the camera intro, tests for a pane hit and ends the
     * throw on ground contact. It also handles a cleared grid, including saving unlocks and
     * switching to the win or loss screen. IOException comes from loading board textures and
     * screen images.
     */
    private void updateGame() throws IOException {

        // Movement is applied before the position is read, so the hit test and the ground test see
        // this frame's position.
        applyMovement();

        // Entries 3, 7 and 11 of ballMatrix are used below as the ball's x, y and z.
        ballTransform.get(ballMatrix);
        camera.getMatrix();

        //adjusting camera
        if (cameraIntro == true) {
            // The intro runs after start and again after every grid clear, where cameraDistance is
            // put back to 20 and cameraIntro to true.
            if (cameraDistance > 3.0f) {
                // The camera rides a circle of radius 80 around the look-at point (y 3, z -70) in
                // the y-z plane. For a height h, z = sqrt(80² - (h-3)²) - 70. At h = 20 this is
                // sqrt(6400 - 289) - 70 ≈ 8.17, and at h = 3 it is 80 - 70 = 10. The square root
                // stays real only while |h - 3| ≤ 80, so a start height above 83 would give NaN.
                float z=(float)Math.sqrt(80.0f*80.0f-(cameraDistance-3.0f)*(cameraDistance-3.0f))-70.0f;
                camera.setPosition(0.0f, cameraDistance, z);
                camera.lookAt(0.0f, 3.0f, -70.0f);
                // Starting at 20 and stepping by 0.4, the sweep covers the heights 20, 19.6 … 3.2,
                // about 43 frames, before the else branch takes over. Float rounding can shift
                // this by one frame.
                cameraDistance = cameraDistance - 0.4f;
            } else {
                // Snaps to the arc's own end point (z = 10 at height 3), so the final step does
                // not jump. It also drops the rounding left by the repeated 0.4 steps.
                camera.setPosition(0.0f, 3.0f, 10);
                camera.lookAt(0.0f, 3.0f, -70.0f);
                cameraIntro = false;
            }
        }


        //checks if the ball collides with level 1 glass(3x3)  
        if (levelType == 1) {
            // No pane is tested while ballLaunched is true, so one hit latches until that flag is
            // cleared. A grid cannot count as cleared while it is set either.
            if (ballLaunched != true) {
                //checks if the ball collides with oth glass
                if (ballMatrix[3] > glassGrid3x3[0].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[0].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[0].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[0].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[0].getZ()) && !blockerDestroyed[0]) {
                    System.out.println("ball collided with 0th glass");
                    blockerHidden[0] = true;
                    blockerDestroyed[0] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 1st glass
                else if (ballMatrix[3] > glassGrid3x3[1].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[1].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[1].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[1].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[1].getZ()) && !blockerDestroyed[1]) {
                    System.out.println("ball collided with 1st glass");
                    blockerHidden[1] = true;
                    blockerDestroyed[1] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 2nd glass       
                else if (ballMatrix[3] > glassGrid3x3[2].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[2].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[2].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[2].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[2].getZ()) && !blockerDestroyed[2]) {
                    System.out.println("ball collided with 2nd glass");
                    blockerHidden[2] = true;
                    blockerDestroyed[2] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 3rd glass
                else if (ballMatrix[3] > glassGrid3x3[3].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[3].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[3].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[3].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[3].getZ()) && !blockerDestroyed[3]) {
                    System.out.println("ball collided with 3rd glass");
                    blockerHidden[3] = true;
                    blockerDestroyed[3] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 4th glass
                else if (ballMatrix[3] > glassGrid3x3[4].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[4].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[4].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[4].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[4].getZ()) && !blockerDestroyed[4]) {
                    System.out.println("ball collided with 4th glass");
                    blockerHidden[4] = true;
                    blockerDestroyed[4] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 5th glass
                else if (ballMatrix[3] > glassGrid3x3[5].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[5].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[5].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[5].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[5].getZ()) && !blockerDestroyed[5]) {
                    System.out.println("ball collided with 5th glass");
                    blockerHidden[5] = true;
                    blockerDestroyed[5] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 6th glass
                else if (ballMatrix[3] > glassGrid3x3[6].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[6].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[6].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[6].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[6].getZ()) && !blockerDestroyed[6]) {
                    System.out.println("ball collided with 6th glass");
                    blockerHidden[6] = true;
                    blockerDestroyed[6] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 7th glass
                else if (ballMatrix[3] > glassGrid3x3[7].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[7].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[7].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[7].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[7].getZ()) && !blockerDestroyed[7]) {
                    System.out.println("ball collided with 7th glass");
                    blockerHidden[7] = true;
                    blockerDestroyed[7] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 8th glass
                else if (ballMatrix[3] > glassGrid3x3[8].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[8].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[8].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[8].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[8].getZ()) && !blockerDestroyed[8]) {
                    System.out.println("ball collided with 8th glass");
                    blockerHidden[8] = true;
                    blockerDestroyed[8] = true;
                    ballLaunched = true;
                } else {
                    System.out.println("no collision " + levelType + "iteration_count " + iteration_count);
                }
            }
        } //checks if ball collides with level 2 glass(4x4)
        else if (levelType == 2) {
            // Same rules as the 3x3 grid, using the 4x4 positions, the level 2 box size and
            // indices 0 to 15 of the shared arrays.
            if (ballLaunched != true) {
                //checks if the ball collides with oth glass
                if (ballMatrix[3] > glassGrid4x4[0].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[0].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[0].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[0].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[0].getZ()) && !blockerDestroyed[0]) {
                    System.out.println("ball collided with 0th glass");
                    blockerHidden[0] = true;
                    blockerDestroyed[0] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 1st glass       
                else if (ballMatrix[3] > glassGrid4x4[1].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[1].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[1].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[1].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[1].getZ()) && !blockerDestroyed[1]) {
                    System.out.println("ball collided with 1st glass");
                    blockerHidden[1] = true;
                    blockerDestroyed[1] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 2nd glass
                else if (ballMatrix[3] > glassGrid4x4[2].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[2].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[2].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[2].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[2].getZ()) && !blockerDestroyed[2]) {
                    System.out.println("ball collided with 2nd glass");
                    blockerHidden[2] = true;
                    blockerDestroyed[2] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 3rd glass
                else if (ballMatrix[3] > glassGrid4x4[3].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[3].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[3].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[3].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[3].getZ()) && !blockerDestroyed[3]) {
                    System.out.println("ball collided with 3rd glass");
                    blockerHidden[3] = true;
                    blockerDestroyed[3] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 4th glass
                else if (ballMatrix[3] > glassGrid4x4[4].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[4].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[4].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[4].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[4].getZ()) && !blockerDestroyed[4]) {
                    System.out.println("ball collided with 4th glass");
                    blockerHidden[4] = true;
                    blockerDestroyed[4] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 5th glass
                else if (ballMatrix[3] > glassGrid4x4[5].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[5].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[5].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[5].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[5].getZ()) && !blockerDestroyed[5]) {
                    System.out.println("ball collided with 5th glass");
                    blockerHidden[5] = true;
                    blockerDestroyed[5] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 6th glass
                else if (ballMatrix[3] > glassGrid4x4[6].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[6].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[6].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[6].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[6].getZ()) && !blockerDestroyed[6]) {
                    System.out.println("ball collided with 6th glass");
                    blockerHidden[6] = true;
                    blockerDestroyed[6] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 7th glass
                else if (ballMatrix[3] > glassGrid4x4[7].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[7].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[7].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[7].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[7].getZ()) && !blockerDestroyed[7]) {
                    System.out.println("ball collided with 7th glass");
                    blockerHidden[7] = true;
                    blockerDestroyed[7] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 8th glass
                else if (ballMatrix[3] > glassGrid4x4[8].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[8].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[8].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[8].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[8].getZ()) && !blockerDestroyed[8]) {
                    System.out.println("ball collided with 8th glass");
                    blockerHidden[8] = true;
                    blockerDestroyed[8] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 9th glass
                else if (ballMatrix[3] > glassGrid4x4[9].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[9].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[9].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[9].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[9].getZ()) && !blockerDestroyed[9]) {
                    System.out.println("ball collided with 9th glass");
                    blockerHidden[9] = true;
                    blockerDestroyed[9] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 10th glass
                else if (ballMatrix[3] > glassGrid4x4[10].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[10].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[10].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[10].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[10].getZ()) && !blockerDestroyed[10]) {
                    System.out.println("ball collided with 10th glass");
                    blockerHidden[10] = true;
                    blockerDestroyed[10] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 11th glass
                else if (ballMatrix[3] > glassGrid4x4[11].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[11].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[11].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[11].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[11].getZ()) && !blockerDestroyed[11]) {
                    System.out.println("ball collided with 11th glass");
                    blockerHidden[11] = true;
                    blockerDestroyed[11] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 12th glass
                else if (ballMatrix[3] > glassGrid4x4[12].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[12].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[12].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[12].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[12].getZ()) && !blockerDestroyed[12]) {
                    System.out.println("ball collided with 12th glass");
                    blockerHidden[12] = true;
                    blockerDestroyed[12] = true;
                    ballLaunched = true;
                } //checks if ball is collides with 13th glass
                else if (ballMatrix[3] > glassGrid4x4[13].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[13].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[13].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[13].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[13].getZ()) && !blockerDestroyed[13]) {
                    System.out.println("ball collided with 13th glass");
                    blockerHidden[13] = true;
                    blockerDestroyed[13] = true;
                    ballLaunched = true;
                } //checks if ball is collides with 14th glass
                else if (ballMatrix[3] > glassGrid4x4[14].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[14].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[14].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[14].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[14].getZ()) && !blockerDestroyed[14]) {
                    System.out.println("ball collided with 14th glass");
                    blockerHidden[14] = true;
                    blockerDestroyed[14] = true;
                    ballLaunched = true;
                } //checks if ball is collides with 15th glass
                else if (ballMatrix[3] > glassGrid4x4[15].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[15].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[15].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[15].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[15].getZ()) && !blockerDestroyed[15]) {
                    System.out.println("ball collided with 15th glass");
                    blockerHidden[15] = true;
                    blockerDestroyed[15] = true;
                    ballLaunched = true;
                } else {
                    System.out.println("no collision " + levelType + "iteration_count " + iteration_count);
                }
            }
        } else if (levelType == 3) {//checks if ball is collides with level 3 glass(5x5)
            // Same rules again, using the 5x5 positions, the level 3 box size and all 25 indices.
            if (ballLaunched != true) {
                //checks if the ball collides with oth glass
                if (ballMatrix[3] > glassGrid5x5[0].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[0].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[0].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[0].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[0].getZ()) && !blockerDestroyed[0]) {
                    System.out.println("ball collided with 0th glass");
                    blockerHidden[0] = true;
                    blockerDestroyed[0] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 1st glass       
                else if (ballMatrix[3] > glassGrid5x5[1].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[1].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[1].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[1].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[1].getZ()) && !blockerDestroyed[1]) {
                    System.out.println("ball collided with 1st glass");
                    blockerHidden[1] = true;
                    blockerDestroyed[1] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 2nd glass
                else if (ballMatrix[3] > glassGrid5x5[2].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[2].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[2].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[2].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[2].getZ()) && !blockerDestroyed[2]) {
                    System.out.println("ball collided with 2nd glass");
                    blockerHidden[2] = true;
                    blockerDestroyed[2] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 3rd glass
                else if (ballMatrix[3] > glassGrid5x5[3].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[3].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[3].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[3].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[3].getZ()) && !blockerDestroyed[3]) {
                    System.out.println("ball collided with 3rd glass");
                    blockerHidden[3] = true;
                    blockerDestroyed[3] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 4th glass
                else if (ballMatrix[3] > glassGrid5x5[4].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[4].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[4].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[4].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[4].getZ()) && !blockerDestroyed[4]) {
                    System.out.println("ball collided with 4th glass");
                    blockerHidden[4] = true;
                    blockerDestroyed[4] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 5th glass
                else if (ballMatrix[3] > glassGrid5x5[5].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[5].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[5].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[5].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[5].getZ()) && !blockerDestroyed[5]) {
                    System.out.println("ball collided with 5th glass");
                    blockerHidden[5] = true;
                    blockerDestroyed[5] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 6th glass
                else if (ballMatrix[3] > glassGrid5x5[6].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[6].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[6].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[6].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[6].getZ()) && !blockerDestroyed[6]) {
                    System.out.println("ball collided with 6th glass");
                    blockerHidden[6] = true;
                    blockerDestroyed[6] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 7th glass
                else if (ballMatrix[3] > glassGrid5x5[7].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[7].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[7].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[7].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[7].getZ()) && !blockerDestroyed[7]) {
                    System.out.println("ball collided with 7th glass");
                    blockerHidden[7] = true;
                    blockerDestroyed[7] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 8th glass
                else if (ballMatrix[3] > glassGrid5x5[8].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[8].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[8].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[8].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[8].getZ()) && !blockerDestroyed[8]) {
                    System.out.println("ball collided with 8th glass");
                    blockerHidden[8] = true;
                    blockerDestroyed[8] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 9th glass
                else if (ballMatrix[3] > glassGrid5x5[9].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[9].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[9].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[9].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[9].getZ()) && !blockerDestroyed[9]) {
                    System.out.println("ball collided with 9th glass");
                    blockerHidden[9] = true;
                    blockerDestroyed[9] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 10th glass
                else if (ballMatrix[3] > glassGrid5x5[10].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[10].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[10].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[10].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[10].getZ()) && !blockerDestroyed[10]) {
                    System.out.println("ball collided with 10th glass");
                    blockerHidden[10] = true;
                    blockerDestroyed[10] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 11th glass
                else if (ballMatrix[3] > glassGrid5x5[11].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[11].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[11].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[11].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[11].getZ()) && !blockerDestroyed[11]) {
                    System.out.println("ball collided with 11th glass");
                    blockerHidden[11] = true;
                    blockerDestroyed[11] = true;
                    ballLaunched = true;
                } //checks if the ball collides with 12th glass
                else if (ballMatrix[3] > glassGrid5x5[12].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[12].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[12].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[12].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[12].getZ()) && !blockerDestroyed[12]) {
                    System.out.println("ball collided with 12th glass");
                    blockerHidden[12] = true;
                    blockerDestroyed[12] = true;
                    ballLaunched = true;
                } //checks if ball is collides with 13th glass
                else if (ballMatrix[3] > glassGrid5x5[13].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[13].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[13].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[13].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[13].getZ()) && !blockerDestroyed[13]) {
                    System.out.println("ball collided with 13th glass");
                    blockerHidden[13] = true;
                    blockerDestroyed[13] = true;
                    ballLaunched = true;
                } //checks if ball is collides with 14th glass
                else if (ballMatrix[3] > glassGrid5x5[14].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[14].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[14].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[14].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[14].getZ()) && !blockerDestroyed[14]) {
                    System.out.println("ball collided with 14th glass");
                    blockerHidden[14] = true;
                    blockerDestroyed[14] = true;
                    ballLaunched = true;
                } //checks if ball is collides with 15th glass
                else if (ballMatrix[3] > glassGrid5x5[15].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[15].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[15].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[15].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[15].getZ()) && !blockerDestroyed[15]) {
                    System.out.println("ball collided with 15th glass");
                    blockerHidden[15] = true;
                    blockerDestroyed[15] = true;
                    ballLaunched = true;
                } //checks if ball is collides with 16th glass
                else if (ballMatrix[3] > glassGrid5x5[16].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[16].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[16].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[16].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[16].getZ()) && !blockerDestroyed[16]) {
                    System.out.println("ball collided with 16th glass");
                    blockerHidden[16] = true;
                    blockerDestroyed[16] = true;
                    ballLaunched = true;
                } //checks if ball is collides with 17th glass
                else if (ballMatrix[3] > glassGrid5x5[17].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[17].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[17].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[17].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[17].getZ()) && !blockerDestroyed[17]) {
                    System.out.println("ball collided with 17th glass");
                    blockerHidden[17] = true;
                    blockerDestroyed[17] = true;
                    ballLaunched = true;
                } //checks if ball is collides with 18th glass
                else if (ballMatrix[3] > glassGrid5x5[18].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[18].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[18].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[18].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[18].getZ()) && !blockerDestroyed[18]) {
                    System.out.println("ball collided with 18th glass");
                    blockerHidden[18] = true;
                    blockerDestroyed[18] = true;
                    ballLaunched = true;
                } //checks if ball is collides with 19th glass
                else if (ballMatrix[3] > glassGrid5x5[19].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[19].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[19].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[19].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[19].getZ()) && !blockerDestroyed[19]) {
                    System.out.println("ball collided with 19th glass");
                    blockerHidden[19] = true;
                    blockerDestroyed[19] = true;
                    ballLaunched = true;
                } //checks if ball is collides with 20th glass
                else if (ballMatrix[3] > glassGrid5x5[20].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[20].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[20].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[20].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[20].getZ()) && !blockerDestroyed[20]) {
                    System.out.println("ball collided with 20th glass");
                    blockerHidden[20] = true;
                    blockerDestroyed[20] = true;
                    ballLaunched = true;
                } //checks if ball is collides with 21st glass
                else if (ballMatrix[3] > glassGrid5x5[21].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[21].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[21].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[21].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[21].getZ()) && !blockerDestroyed[21]) {
                    System.out.println("ball collided with 21st glass");
                    blockerHidden[21] = true;
                    blockerDestroyed[21] = true;
                    ballLaunched = true;
                } //checks if ball is collides with 22nd glass
                else if (ballMatrix[3] > glassGrid5x5[22].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[22].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[22].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[22].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[22].getZ()) && !blockerDestroyed[22]) {
                    System.out.println("ball collided with 22nd glass");
                    blockerHidden[22] = true;
                    blockerDestroyed[22] = true;
                    ballLaunched = true;
                } //checks if ball is collides with 23rd glass
                else if (ballMatrix[3] > glassGrid5x5[23].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[23].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[23].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[23].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[23].getZ()) && !blockerDestroyed[23]) {
                    System.out.println("ball collided with 23th glass");
                    blockerHidden[23] = true;
                    blockerDestroyed[23] = true;
                    ballLaunched = true;
                } //checks if ball is collides with 24th glass
                else if (ballMatrix[3] > glassGrid5x5[24].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[24].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[24].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[24].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[24].getZ()) && !blockerDestroyed[24]) {
                    System.out.println("ball collided with 24th glass");
                    blockerHidden[24] = true;
                    blockerDestroyed[24] = true;
                    ballLaunched = true;
                } else {
                    System.out.println("no collision " + levelType + "iteration_count " + iteration_count);
                }
            }
        }

//checks ball y
        System.out.println("ball y" + ballMatrix[7]);
        //if ball is touches ground    
        if ((ballMatrix[7] < 0.0f) || (ballMatrix[11] < -70.0f - 80.0f)) {
            System.out.println("ball touches ground y" + ballMatrix[7] + "z " + ballMatrix[11]);
            resetBall();
            bounceCount = 0;
            dropCount++;
            // Each finished throw costs one step, whether or not it broke a pane. The count may go
            // below zero. It is only judged at the second clear of a grid, where 0 or more wins
            // and anything lower loses.
            levelExtraSteps--;
            // Only the per-throw hidden marks are cleared. blockerDestroyed keeps panes broken
            // across throws, so the grid fills up over many throws. ballLaunched2 is reset below,
            // but ballLaunched is not touched here.
            for (int i = 0; i < 25; i++) {
                blockerHidden[i] = false;
            }
            ballLaunched2 = false;
        }

        //level1  

        if (levelType == 1) {


            // Only the lowest-indexed hidden pane is shown. ballistaPart1 is moved onto it and
            // loadPuzzleTexture runs for blockerMesh. This repeats on every frame while the mark
            // stays set, not once per hit, until the ground test clears the hidden marks.
            if (blockerHidden[0] == true) {
                ballistaPart1.setTranslation(glassGrid3x3[0].getX(), glassGrid3x3[0].getY(), glassGrid3x3[0].getZ());
                loadPuzzleTexture(blockerMesh);
            } else if (blockerHidden[1] == true) {
                ballistaPart1.setTranslation(glassGrid3x3[1].getX(), glassGrid3x3[1].getY(), glassGrid3x3[1].getZ());
                loadPuzzleTexture(blockerMesh);
            } else if (blockerHidden[2] == true) {
                ballistaPart1.setTranslation(glassGrid3x3[2].getX(), glassGrid3x3[2].getY(), glassGrid3x3[2].getZ());
                loadPuzzleTexture(blockerMesh);
            } else if (blockerHidden[3] == true) {
                ballistaPart1.setTranslation(glassGrid3x3[3].getX(), glassGrid3x3[3].getY(), glassGrid3x3[3].getZ());
                loadPuzzleTexture(blockerMesh);
            } else if (blockerHidden[4] == true) {
                ballistaPart1.setTranslation(glassGrid3x3[4].getX(), glassGrid3x3[4].getY(), glassGrid3x3[4].getZ());
                loadPuzzleTexture(blockerMesh);
            } else if (blockerHidden[5] == true) {
                ballistaPart1.setTranslation(glassGrid3x3[5].getX(), glassGrid3x3[5].getY(), glassGrid3x3[5].getZ());
                loadPuzzleTexture(blockerMesh);
            } else if (blockerHidden[6] == true) {
                ballistaPart1.setTranslation(glassGrid3x3[6].getX(), glassGrid3x3[6].getY(), glassGrid3x3[6].getZ());
                loadPuzzleTexture(blockerMesh);
            } else if (blockerHidden[7] == true) {
                ballistaPart1.setTranslation(glassGrid3x3[7].getX(), glassGrid3x3[7].getY(), glassGrid3x3[7].getZ());
                loadPuzzleTexture(blockerMesh);
            } else if (blockerHidden[8] == true) {
                ballistaPart1.setTranslation(glassGrid3x3[8].getX(), glassGrid3x3[8].getY(), glassGrid3x3[8].getZ());
                loadPuzzleTexture(blockerMesh);
            }
            // The grid counts as cleared only when all nine panes are broken and no hit is latched
            // in ballLaunched. The clear therefore waits for the latch to be released.
            if ((blockerDestroyed[0] && blockerDestroyed[1] && blockerDestroyed[2] && blockerDestroyed[3] && blockerDestroyed[4] && blockerDestroyed[5] && blockerDestroyed[6] && blockerDestroyed[7] && blockerDestroyed[8]) && ballLaunched != true) {
                if (boardIndex == 1) {
                    // boardIndex 1 to 3 picks the finished board picture for this grid. Any other
                    // value leaves the board texture as it is but still goes on to the round
                    // logic. Loader.load throws IOException for a missing resource, which leaves
                    // updateGame before the panes or the camera are reset. A first loaded object
                    // that is not an Image2D throws ClassCastException.
                    Texture2D setVal = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex2.png")[0]);
                    boardAppearance = boardMesh.getAppearance(0);
                    Texture2D overlayTexture = boardAppearance.getTexture(0);
                    overlayTexture.setBlending(228);

                    boardTexture = setVal;
                    // The new texture goes into slot 0 of the board's first appearance. A fresh
                    // Texture2D carries the library's default blending, so mode 228 is set on it
                    // again after the swap.
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(228);

                } else if (boardIndex == 2) {
                    Texture2D setVal = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    Texture2D overlayTexture = boardAppearance.getTexture(0);
                    overlayTexture.setBlending(228);

                    boardTexture = setVal;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(228);

                } else if (boardIndex == 3) {
                    Texture2D setVal = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex1.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    Texture2D overlayTexture = boardAppearance.getTexture(0);
                    overlayTexture.setBlending(228);

                    boardTexture = setVal;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(228);

                }

                // Re-arms the camera sweep from height 20 down to 3 for the next pass over the
                // grid.
                cameraDistance = 20.0f;
                cameraIntro = true;

                // Clears all 25 entries, not just the nine used here, because the arrays are
                // shared by every grid size and the next grid may use more of them.
                for (int i = 0; i < 25; i++) {
                    blockerDestroyed[i] = false;
                    blockerHidden[i] = false;
                }
                iteration_count++;
                // iteration_count starts at 1 and rises on every clear. The first clear of a grid
                // (1 to 2) only resets the panes and the camera, and the same grid is played
                // again. The second clear (2 to 3) decides the round. A win puts it back to 1; a
                // loss leaves it above 2.
                if (iteration_count > 2) {
                    if (levelExtraSteps >= 0) {
                        iteration_count = 1;
                        // Winning the 3x3 grid moves play to the 4x4 grid. Level 2 moves to the
                        // 5x5 grid, and level 3 stays at 3.
                        levelType = 2;
                        System.out.println("YOU WON " + levelExtraSteps);
                        // A non-null volumeControl is taken as the sign that bgmPlayer exists. The
                        // player is closed, not paused, on both a win and a loss.
                        if (volumeControl != null) {
                            bgmPlayer.close();
                        }
                        //unlocking the next level
                        try {
                            // A barrier value of 1 means the board after it is still locked. Only
                            // the barrier matching the won board is cleared, and only if it was
                            // still 1, so replaying a board already passed saves nothing. All nine
                            // values are then written as strings to records 1 to 9, so each save
                            // holds the full set.
                            if (barrierOneRaised == 1 && boardIndex == 1) {
                                barrierOneRaised = 0;
                                // The flag is cleared in memory before the writes. If a write
                                // throws, the exception is dropped below. The records may then be
                                // left partly written while the in-memory flag stays 0.
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);

                                System.out.println("LEVEL 2 UNLOCKED..............................................");
                            } else if (barrierTwoRaised == 1 && boardIndex == 2) {
                                barrierTwoRaised = 0;
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);

                                System.out.println("LEVEL 3 UNLOCKED..............................................");

                            } else if (barrierThreeRaised == 1 && boardIndex == 3) {
                                barrierThreeRaised = 0;
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);

                                System.out.println("LEVEL 4 UNLOCKED..............................................");

                            }
                        } catch (Exception ex) {
                        }
                        // Boards 3, 6 and 10 are the last of their grid size and use
                        // lastWinSprite; the others use aimSprite, both over a fresh background2.
                        // Image.createImage throws IOException for a missing file. That exception
                        // leaves updateGame with levelType and iteration_count already moved on
                        // but screenState unchanged.
                        if (boardIndex != 3) {
                            background2 = new Sprite(Image.createImage("/res/menubackground.jpg"));
                            aimSprite = new Sprite(Image.createImage("/res/menu/win.png"));
                            // Centres the sprite on the screen. On a 240 by 320 screen, a 200 by
                            // 100 image lands at (20, 110). Integer division drops the half pixel
                            // when the difference is odd.
                            aimSprite.setPosition((getWidth() - aimSprite.getWidth()) / 2, (getHeight() - aimSprite.getHeight()) / 2);
                        } else {
                            background2 = new Sprite(Image.createImage("/res/menubackground.jpg"));
                            lastWinSprite = new Sprite(Image.createImage("/res/menu/win.png"));
                            lastWinSprite.setPosition((getWidth() - lastWinSprite.getWidth()) / 2, (getHeight() - lastWinSprite.getHeight()) / 2);
                        }

                        // In this method, 5 is set only after a win and 4 only after a loss.
                        screenState = 5;
                    } else if (levelExtraSteps < 0) {
                        // On a loss, levelType stays the same and iteration_count is left above 2.
                        System.out.println("GAME OVER:- U LOOSE. TRY AGAIN. " + levelExtraSteps);
                        if (volumeControl != null) {
                            bgmPlayer.close();
                        }
                        background2 = new Sprite(Image.createImage("/res/menubackground.jpg"));
                        looseSprite = new Sprite(Image.createImage("/res/menu/loose.png"));
                        looseSprite.setPosition((getWidth() - looseSprite.getWidth()) / 2, (getHeight() - looseSprite.getHeight()) / 2);

                        screenState = 4;
                    }
                }

                System.out.println("stage no 1..... " + levelType + " //////  " + screenState);
                return;
            }
        }
        //level 2
        else if (levelType == 2) {
            // Level 2 shows the hit pane through ballistaPart2 and crackMesh4x4, with the same
            // lowest-index rule as level 1.
            if (blockerHidden[0] == true) {
                ballistaPart2.setTranslation(glassGrid4x4[0].getX(), glassGrid4x4[0].getY(), glassGrid4x4[0].getZ());
                loadPuzzleTexture(crackMesh4x4);
            } else if (blockerHidden[1] == true) {
                ballistaPart2.setTranslation(glassGrid4x4[1].getX(), glassGrid4x4[1].getY(), glassGrid4x4[1].getZ());
                loadPuzzleTexture(crackMesh4x4);
            } else if (blockerHidden[2] == true) {
                ballistaPart2.setTranslation(glassGrid4x4[2].getX(), glassGrid4x4[2].getY(), glassGrid4x4[2].getZ());
                loadPuzzleTexture(crackMesh4x4);
            } else if (blockerHidden[3] == true) {
                ballistaPart2.setTranslation(glassGrid4x4[3].getX(), glassGrid4x4[3].getY(), glassGrid4x4[3].getZ());
                loadPuzzleTexture(crackMesh4x4);
            } else if (blockerHidden[4] == true) {
                ballistaPart2.setTranslation(glassGrid4x4[4].getX(), glassGrid4x4[4].getY(), glassGrid4x4[4].getZ());
                loadPuzzleTexture(crackMesh4x4);
            } else if (blockerHidden[5] == true) {
                ballistaPart2.setTranslation(glassGrid4x4[5].getX(), glassGrid4x4[5].getY(), glassGrid4x4[5].getZ());
                loadPuzzleTexture(crackMesh4x4);
            } else if (blockerHidden[6] == true) {
                ballistaPart2.setTranslation(glassGrid4x4[6].getX(), glassGrid4x4[6].getY(), glassGrid4x4[6].getZ());
                loadPuzzleTexture(crackMesh4x4);
            } else if (blockerHidden[7] == true) {
                ballistaPart2.setTranslation(glassGrid4x4[7].getX(), glassGrid4x4[7].getY(), glassGrid4x4[7].getZ());
                loadPuzzleTexture(crackMesh4x4);
            } else if (blockerHidden[8] == true) {
                ballistaPart2.setTranslation(glassGrid4x4[8].getX(), glassGrid4x4[8].getY(), glassGrid4x4[8].getZ());
                loadPuzzleTexture(crackMesh4x4);
            } else if (blockerHidden[9] == true) {
                ballistaPart2.setTranslation(glassGrid4x4[9].getX(), glassGrid4x4[9].getY(), glassGrid4x4[9].getZ());
                loadPuzzleTexture(crackMesh4x4);
            } else if (blockerHidden[10] == true) {
                ballistaPart2.setTranslation(glassGrid4x4[10].getX(), glassGrid4x4[10].getY(), glassGrid4x4[10].getZ());
                loadPuzzleTexture(crackMesh4x4);
            } else if (blockerHidden[11] == true) {
                ballistaPart2.setTranslation(glassGrid4x4[11].getX(), glassGrid4x4[11].getY(), glassGrid4x4[11].getZ());
                loadPuzzleTexture(crackMesh4x4);
            } else if (blockerHidden[12] == true) {
                ballistaPart2.setTranslation(glassGrid4x4[12].getX(), glassGrid4x4[12].getY(), glassGrid4x4[12].getZ());
                loadPuzzleTexture(crackMesh4x4);
            } else if (blockerHidden[13] == true) {
                ballistaPart2.setTranslation(glassGrid4x4[13].getX(), glassGrid4x4[13].getY(), glassGrid4x4[13].getZ());
                loadPuzzleTexture(crackMesh4x4);
            } else if (blockerHidden[14] == true) {
                ballistaPart2.setTranslation(glassGrid4x4[14].getX(), glassGrid4x4[14].getY(), glassGrid4x4[14].getZ());
                loadPuzzleTexture(crackMesh4x4);
            } else if (blockerHidden[15] == true) {
                ballistaPart2.setTranslation(glassGrid4x4[15].getX(), glassGrid4x4[15].getY(), glassGrid4x4[15].getZ());
                loadPuzzleTexture(crackMesh4x4);
            }
            // Same clear rule over sixteen panes. Boards 4 to 6 have their own finished pictures.
            if ((blockerDestroyed[0] && blockerDestroyed[1] && blockerDestroyed[2] && blockerDestroyed[3] && blockerDestroyed[4] && blockerDestroyed[5] && blockerDestroyed[6] && blockerDestroyed[7] && blockerDestroyed[8] && blockerDestroyed[9] && blockerDestroyed[10] && blockerDestroyed[11] && blockerDestroyed[12] && blockerDestroyed[13] && blockerDestroyed[14] && blockerDestroyed[15]) && ballLaunched != true) {
                if (boardIndex == 4) {
                    Texture2D setVal = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex4.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    Texture2D overlayTexture = boardAppearance.getTexture(0);
                    overlayTexture.setBlending(228);

                    boardTexture = setVal;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(228);

                } else if (boardIndex == 5) {
                    Texture2D setVal = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex5.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    Texture2D overlayTexture = boardAppearance.getTexture(0);
                    overlayTexture.setBlending(228);

                    boardTexture = setVal;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(228);

                } else if (boardIndex == 6) {
                    Texture2D setVal = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex6.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    Texture2D overlayTexture = boardAppearance.getTexture(0);
                    overlayTexture.setBlending(228);

                    boardTexture = setVal;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(228);

                }
                iteration_count++;
                if (iteration_count > 2) {
                    if (levelExtraSteps >= 0) {
                        iteration_count = 1;
                        levelType = 3;
                        System.out.println("YOU WON");
                        if (volumeControl != null) {
                            bgmPlayer.close();
                        }
                        //unlocking the next level
                        try {
                            // Barriers four to six guard the boards after 4, 5 and 6. They follow
                            // the same clear-then-save-all pattern as level 1.
                            if (barrierFourRaised == 1 && boardIndex == 4) {
                                barrierFourRaised = 0;
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);
                                System.out.println("LEVEL 5 UNLOCKED..............................................");
                            } else if (barrierFiveRaised == 1 && boardIndex == 5) {
                                barrierFiveRaised = 0;
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);

                                System.out.println("LEVEL 6 UNLOCKED..............................................");
                            } else if (barrierSixRaised == 1 && boardIndex == 6) {
                                barrierSixRaised = 0;
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);

                                System.out.println("LEVEL 7 UNLOCKED..............................................");

                            }
                        } catch (Exception ex) {
                        }
                        if (boardIndex != 6) {
                            background2 = new Sprite(Image.createImage("/res/menubackground.jpg"));
                            aimSprite = new Sprite(Image.createImage("/res/menu/win.png"));
                            aimSprite.setPosition((getWidth() - aimSprite.getWidth()) / 2, (getHeight() - aimSprite.getHeight()) / 2);
                        } else {
                            background2 = new Sprite(Image.createImage("/res/menubackground.jpg"));
                            lastWinSprite = new Sprite(Image.createImage("/res/menu/win.png"));
                            lastWinSprite.setPosition((getWidth() - lastWinSprite.getWidth()) / 2, (getHeight() - lastWinSprite.getHeight()) / 2);
                        }

                        screenState = 5;
                    } else if (levelExtraSteps < 0) {
                        System.out.println("GAME OVER:- U LOOSE. TRY AGAIN. " + levelExtraSteps);
                        if (volumeControl != null) {
                            bgmPlayer.close();
                        }
                        background2 = new Sprite(Image.createImage("/res/menubackground.jpg"));
                        looseSprite = new Sprite(Image.createImage("/res/menu/loose.png"));
                        looseSprite.setPosition((getWidth() - looseSprite.getWidth()) / 2, (getHeight() - looseSprite.getHeight()) / 2);

                        screenState = 4;
                    }
                }
                // In levels 2 and 3 the panes and camera are reset after the win or loss check,
                // not before. Either way the reset happens before the method ends, on a loss as
                // well.
                cameraDistance = 20.0f;
                cameraIntro = true;
                for (int i = 0; i < 25; i++) {
                    blockerDestroyed[i] = false;
                    blockerHidden[i] = false;
                }
                System.out.println("stage no 2..... " + levelType);
                return;
            }
        }
        //level 3
        else if (levelType == 3) {
            // Level 3 shows the hit pane through ballRenderer and crackMesh5x5.
            if (blockerHidden[0] == true) {
                ballRenderer.setTranslation(glassGrid5x5[0].getX(), glassGrid5x5[0].getY(), glassGrid5x5[0].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[1] == true) {
                ballRenderer.setTranslation(glassGrid5x5[1].getX(), glassGrid5x5[1].getY(), glassGrid5x5[1].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[2] == true) {
                ballRenderer.setTranslation(glassGrid5x5[2].getX(), glassGrid5x5[2].getY(), glassGrid5x5[2].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[3] == true) {
                ballRenderer.setTranslation(glassGrid5x5[3].getX(), glassGrid5x5[3].getY(), glassGrid5x5[3].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[4] == true) {
                ballRenderer.setTranslation(glassGrid5x5[4].getX(), glassGrid5x5[4].getY(), glassGrid5x5[4].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[5] == true) {
                ballRenderer.setTranslation(glassGrid5x5[5].getX(), glassGrid5x5[5].getY(), glassGrid5x5[5].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[6] == true) {
                ballRenderer.setTranslation(glassGrid5x5[6].getX(), glassGrid5x5[6].getY(), glassGrid5x5[6].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[7] == true) {
                ballRenderer.setTranslation(glassGrid5x5[7].getX(), glassGrid5x5[7].getY(), glassGrid5x5[7].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[8] == true) {
                ballRenderer.setTranslation(glassGrid5x5[8].getX(), glassGrid5x5[8].getY(), glassGrid5x5[8].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[9] == true) {
                ballRenderer.setTranslation(glassGrid5x5[9].getX(), glassGrid5x5[9].getY(), glassGrid5x5[9].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[10] == true) {
                ballRenderer.setTranslation(glassGrid5x5[10].getX(), glassGrid5x5[10].getY(), glassGrid5x5[10].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[11] == true) {
                ballRenderer.setTranslation(glassGrid5x5[11].getX(), glassGrid5x5[11].getY(), glassGrid5x5[11].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[12] == true) {
                ballRenderer.setTranslation(glassGrid5x5[12].getX(), glassGrid5x5[12].getY(), glassGrid5x5[12].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[13] == true) {
                ballRenderer.setTranslation(glassGrid5x5[13].getX(), glassGrid5x5[13].getY(), glassGrid5x5[13].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[14] == true) {
                ballRenderer.setTranslation(glassGrid5x5[14].getX(), glassGrid5x5[14].getY(), glassGrid5x5[14].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[15] == true) {
                ballRenderer.setTranslation(glassGrid5x5[15].getX(), glassGrid5x5[15].getY(), glassGrid5x5[15].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[16] == true) {
                ballRenderer.setTranslation(glassGrid5x5[16].getX(), glassGrid5x5[16].getY(), glassGrid5x5[16].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[17] == true) {
                ballRenderer.setTranslation(glassGrid5x5[17].getX(), glassGrid5x5[17].getY(), glassGrid5x5[17].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[18] == true) {
                ballRenderer.setTranslation(glassGrid5x5[18].getX(), glassGrid5x5[18].getY(), glassGrid5x5[18].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[19] == true) {
                ballRenderer.setTranslation(glassGrid5x5[19].getX(), glassGrid5x5[19].getY(), glassGrid5x5[19].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[20] == true) {
                ballRenderer.setTranslation(glassGrid5x5[20].getX(), glassGrid5x5[20].getY(), glassGrid5x5[20].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[21] == true) {
                ballRenderer.setTranslation(glassGrid5x5[21].getX(), glassGrid5x5[21].getY(), glassGrid5x5[21].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[22] == true) {
                ballRenderer.setTranslation(glassGrid5x5[22].getX(), glassGrid5x5[22].getY(), glassGrid5x5[22].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[23] == true) {
                ballRenderer.setTranslation(glassGrid5x5[23].getX(), glassGrid5x5[23].getY(), glassGrid5x5[23].getZ());
                loadPuzzleTexture(crackMesh5x5);
            } else if (blockerHidden[24] == true) {
                ballRenderer.setTranslation(glassGrid5x5[24].getX(), glassGrid5x5[24].getY(), glassGrid5x5[24].getZ());
                loadPuzzleTexture(crackMesh5x5);
            }
            // Twenty-five panes. Boards 7 to 10 have finished pictures here, though only 7 to 9
            // have a barrier to clear below.
            if ((blockerDestroyed[0] && blockerDestroyed[1] && blockerDestroyed[2] && blockerDestroyed[3] && blockerDestroyed[4] && blockerDestroyed[5] && blockerDestroyed[6] && blockerDestroyed[7] && blockerDestroyed[8] && blockerDestroyed[9] && blockerDestroyed[10] && blockerDestroyed[11] && blockerDestroyed[12] && blockerDestroyed[13] && blockerDestroyed[14] && blockerDestroyed[15] && blockerDestroyed[16] && blockerDestroyed[17] && blockerDestroyed[18] && blockerDestroyed[19] && blockerDestroyed[20] && blockerDestroyed[21] && blockerDestroyed[22] && blockerDestroyed[23] && blockerDestroyed[24]) && ballLaunched != true) {
                if (boardIndex == 7) {
                    Texture2D setVal = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex7.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    Texture2D overlayTexture = boardAppearance.getTexture(0);
                    overlayTexture.setBlending(228);

                    boardTexture = setVal;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(228);

                } else if (boardIndex == 8) {
                    Texture2D setVal = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex8.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    Texture2D overlayTexture = boardAppearance.getTexture(0);
                    overlayTexture.setBlending(228);

                    boardTexture = setVal;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(228);

                } else if (boardIndex == 9) {
                    Texture2D setVal = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex9.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    Texture2D overlayTexture = boardAppearance.getTexture(0);
                    overlayTexture.setBlending(228);

                    boardTexture = setVal;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(228);

                } else if (boardIndex == 10) {
                    Texture2D setVal = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex10.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    Texture2D overlayTexture = boardAppearance.getTexture(0);
                    overlayTexture.setBlending(228);

                    boardTexture = setVal;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(228);

                }
                iteration_count++;
                if (iteration_count > 2) {
                    if (levelExtraSteps >= 0) {
                        iteration_count = 1;
                        levelType = 3;
                        System.out.println("YOU WON");
                        if (volumeControl != null) {
                            bgmPlayer.close();
                        }
                        //unlocking the next level
                        try {
                            // Barriers seven to nine guard the boards after 7, 8 and 9. Board 10
                            // has no barrier of its own, so winning it saves nothing.
                            if (barrierSevenRaised == 1 && boardIndex == 7) {
                                barrierSevenRaised = 0;
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);
                                System.out.println("LEVEL 8 UNLOCKED..............................................");
                            } else if (barrierEightRaised == 1 && boardIndex == 8) {
                                barrierEightRaised = 0;
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);
                                System.out.println("LEVEL 9 UNLOCKED..............................................");
                            } else if (barrierNineRaised == 1 && boardIndex == 9) {
                                barrierNineRaised = 0;
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);
                                System.out.println("LEVEL 10 UNLOCKED..............................................");

                            }
                        } catch (Exception ex) {
                        }
                        if (boardIndex != 10) {
                            background2 = new Sprite(Image.createImage("/res/menubackground.jpg"));
                            aimSprite = new Sprite(Image.createImage("/res/menu/win.png"));
                            aimSprite.setPosition((getWidth() - aimSprite.getWidth()) / 2, (getHeight() - aimSprite.getHeight()) / 2);
                        } else {
                            background2 = new Sprite(Image.createImage("/res/menubackground.jpg"));
                            // Only board 10 uses last.png. Boards 3 and 6 show the ordinary win
                            // picture through lastWinSprite.
                            lastWinSprite = new Sprite(Image.createImage("/res/menu/last.png"));
                            lastWinSprite.setPosition((getWidth() - lastWinSprite.getWidth()) / 2, (getHeight() - lastWinSprite.getHeight()) / 2);
                        }

                        screenState = 5;
                    } else if (levelExtraSteps < 0) {
                        System.out.println("GAME OVER:- U LOOSE. TRY AGAIN. " + levelExtraSteps);
                        if (volumeControl != null) {
                            bgmPlayer.close();
                        }

                        background2 = new Sprite(Image.createImage("/res/menubackground.jpg"));
                        looseSprite = new Sprite(Image.createImage("/res/menu/loose.png"));
                        looseSprite.setPosition((getWidth() - looseSprite.getWidth()) / 2, (getHeight() - looseSprite.getHeight()) / 2);

                        screenState = 4;
                    }
                }
                cameraDistance = 20.0f;
                cameraIntro = true;
                for (int i = 0; i < 25; i++) {
                    blockerDestroyed[i] = false;
                    blockerHidden[i] = false;
                }
                System.out.println("stage no 3..... " + levelType);

            }
        } 
    }
}
