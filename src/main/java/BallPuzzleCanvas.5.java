import java.io.IOException;

import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Texture2D;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

/**
 * Canvas extends GameCanvas
 * 
 * Runnable. The class takes on the responsibility of the Runnable itself
 * and listens to media player events.
 * */

public final class BallPuzzleCanvas extends GameCanvas implements Runnable, PlayerListener{

    private BuildF 				mainBuild;

    private TranslationTransform board;
    private TranslationTransform elk;
    private TranslationTransform elk02;
    private TranslationTransform mb;
    private TranslationTransform auxTransform01;
    private TranslationTransform auxTransform02;
    private TranslationTransform mb02, mb03, mb04, mb05, mb06, mb07, mb08, mb09;

    private Texture2D           texture01, texture02, texture03, texture04, texture05, texture06, texture07;   

    private Appearance          boardAppearance;

    /**
     * These matrices are read in reset() to restore each transform, and must be filled before the
     * first reset().
     */
    private float[]             cameraResetMatrix = new float[16];
    private float[]             elkResetMatrix = new float[16];
    private float[]             cameraMatrix = new float[16];
    private float[]             boardMatrix = new float[16];
    private float[]             mb02Matrix = new float[16];
    private float[]             mb03Matrix = new float[16];
    private float[]             mb04Matrix = new float[16];
    private float[]             mb05Matrix = new float[16];
    private float[]             mb06Matrix = new float[16];
    private float[]             mb07Matrix = new float[16];
    private float[]             mb08Matrix = new float[16];
    private float[]             mb09Matrix = new float[16];
    private float               ballUpVector[] = new float[3];

    private int                 count3 = 0;
    // Counts down to 1 during a flight; reaching 1 marks the touch down.
    private int                 touchDownDelay = 2;
    private int                 gameCounter = 0;
    private int             	specialHit = 0;
    private int                 puzzleCounter = 0;
    private int                 num = 0;
    private int             	ballStage = 0;

    private boolean             launch;
    private boolean             touchDown;

    /**
     * Both arrays hold 25 entries. gameReset() clears both; a round change in textureSelect clears
     * only specialBlocksHidden.
     */
    private boolean[]			specialBlocksHidden = new boolean[25];
    private boolean[]			blocksCleared = new boolean[25];

    private static int          count = 0;

    private float               force;
    private float               angle;
    private float               time;
    private float               gravity;
    private float               cosAngle;
    private float               sinAngle;

    private float               ballX;
    private float               ballY;
    private float               ballZ;
   
    private float               deltaX;
    private float               deltaY;
    private float               deltaZ;
    private float				cameraDistance = 20;
    private boolean				cameraIntro = true;
    
    private Sprite 				aboutTextSprite, controlTextSprite, optionsSprite;
    private Sprite 				creditsSprite, helpSprite2, creditsSprite2, backSprite;
    private Sprite				buttonSpriteC, buttonSpriteD;
    private int              	mode;
    private int                 count4 = 0;
    private int                 level = 1;
    private Sprite[]            scoreDigitsA = new Sprite[2];
    private Sprite[]            scoreDigitsB = new Sprite[2];

    private Player              bgmPlayer = null;
    private VolumeControl       volumeControlA;

    private boolean         	actionPressed;
    private boolean         	rightPressed;
    private boolean         	downPressed;
    private boolean         	leftPressed;
    private boolean         	firePressed;
    private boolean         	upPressed;
    private boolean 			endGame;

    private Sprite				menuItemSprite01;
    private Sprite				menuItemSprite02;                               
    private Sprite				menuItemSprite03;                               
    private Sprite				menuItemSprite04;
    private Sprite				menuItemSprite05;
    private Sprite				menuItemSprite06;
    private Sprite				menuItemSprite07;
    private Sprite				menuItemSprite08;
    private Sprite				menuItemSprite09;
                        
    
    /**
     * In mode 3, releasing any key clears every direction and action flag, not just the released
     * one. In other modes the flags keep their state.
     */
    protected final void keyReleased(int i)
    {
        if (mode == 3)
        {
        	upPressed = false;
        	firePressed = false;
        	downPressed = false;
        	leftPressed = false;
        	rightPressed = false;
        	actionPressed = false;
        }
    }

    private void reset(){

        angle = 30;
        force = 5;
        time = 0;
        gravity = 9.8f;
        ballX = ballY = ballZ = 0;
        deltaX = deltaY = deltaZ = 0;

        //Resets the elk to default position.
        elk.get(cameraResetMatrix);
        elk02.get(elkResetMatrix);
        elkResetMatrix[3] = (-(cameraResetMatrix[2]*.001f));
        elkResetMatrix[7] = (-(cameraResetMatrix[6]*.001f)+1.855f);
        elkResetMatrix[11] = (-(cameraResetMatrix[10]*.001f));
        elk02.set(elkResetMatrix);

        // elkResetMatrix is reused as scratch for mb after elk02 has been written.
        mb.get(elkResetMatrix);
        elkResetMatrix[3] = (-(cameraResetMatrix[2]*.001f));
        elkResetMatrix[7] = (-(cameraResetMatrix[6]*.001f)+1.855f);
        elkResetMatrix[11] = (-(cameraResetMatrix[10]*.001f));
        mb.set(elkResetMatrix);

        //Set all matrixes back to default position.
        launch = false;
        count = 0;
        elk.set(cameraMatrix);
        board.set(boardMatrix);
        mb02.set(mb02Matrix);
        mb03.set(mb03Matrix);
        mb04.set(mb04Matrix);
        mb05.set(mb05Matrix);
        mb06.set(mb06Matrix);
        mb07.set(mb07Matrix);
        mb08.set(mb08Matrix);
        mb09.set(mb09Matrix);

        touchDownDelay = 2;
        num = 0;
        ballStage = 0;

        touchDown = false;
        System.out.println("resetting the ball");
    }

    /**
     * Moves the ball along its throw arc for one time step.
     * The forward reach depends on the current level.
     */
    private void updateBallFlight(){
        cosAngle = (float)Math.cos(angle / 180.0f * Math.PI);
        sinAngle = (float)Math.sin(angle / 180.0f * Math.PI);

        elk.get(cameraResetMatrix);
        ballUpVector[0] = cameraResetMatrix[2];
        ballUpVector[1] = cameraResetMatrix[6];
        ballUpVector[2] = cameraResetMatrix[10];

        elk02.get(elkResetMatrix);
        // Past the level's limit on entry 11 (-70, -90, -120), ballX and ballY keep their last
        // values and elk02 stops moving on entries 3 and 7 while entry 11 keeps advancing. For
        // levels other than 1 to 3 they are never recomputed.
        if (level == 1){
            if (elkResetMatrix[11] > -70.0f){
                // The 0.0 factor leaves gravity out of the sideways term; only ballY falls.
                ballX = (float)(force * sinAngle * time - 0.0 * (gravity * time * time));
                ballY = (float)(force * sinAngle * time - 0.5 * (gravity * time * time));
                // The offsets are added to the stored position every step rather than set, so the
                // path is the running sum of each step's arc value, not the arc itself.
                elkResetMatrix[3] += ballUpVector[0] * -ballX;
                elkResetMatrix[7] += ballUpVector[1] * -ballY;
            }
        } else if (level == 2){
            if (elkResetMatrix[11] > -90.0f){
                ballX = (float)(force * sinAngle * time - 0.0 * (gravity * time * time));
                ballY = (float)(force * sinAngle * time - 0.5 * (gravity * time * time));
                elkResetMatrix[3] += ballUpVector[0] * -ballX;
                elkResetMatrix[7] += ballUpVector[1] * -ballY;
            }
        } else if (level == 3 && elkResetMatrix[11] > -120.0f){
            ballX = (float)(force * sinAngle * time - 0.0 * (gravity * time * time));
            ballY = (float)(force * sinAngle * time - 0.5 * (gravity * time * time));
            elkResetMatrix[3] += ballUpVector[0] * -ballX;
            elkResetMatrix[7] += ballUpVector[1] * -ballY;
        }
        ballZ = force * cosAngle * time;
        elkResetMatrix[11] += ballUpVector[2] * -ballZ;
        elk02.set(elkResetMatrix);
        elk02.postRotate(10.0f, 1.0f, 0.0f, 0.0f);

        mb.get(elkResetMatrix);
        // mb follows the same arc as elk02 with no level limit, so the two can drift apart once
        // elk02 passes its limit.
        deltaX = (float)(force * sinAngle * time - 0.0 * (gravity * time * time));
        deltaY = (float)(force * sinAngle * time - 0.5 * (gravity * time * time));
        deltaZ = force * cosAngle * time;
        elkResetMatrix[3] += ballUpVector[0] * -deltaX;
        elkResetMatrix[7] += ballUpVector[1] * -deltaY;
        elkResetMatrix[11] += ballUpVector[2] * -deltaZ;
        mb.set(elkResetMatrix);
        mb.postRotate(10.0f, 1.0f, 0.0f, 0.0f);

        // Time advances after the positions are computed, so the first step after reset() moves
        // nothing; with angle 30 and force 5 the second step at time 0.04 gives ballX 0.1, ballY
        // 0.1 - 0.5*9.8*0.0016 = 0.09216 and ballZ about 0.173.
        time += 0.04f;

        // The loop runs 2 down to 1 at once, so touchDown becomes true on the first call after
        // reset().
        while (touchDownDelay > 1){
            touchDownDelay--;
        }
        if (touchDownDelay == 1){
            touchDown = true;
        }
    }

    /**
     * Set appearance texture
     */
    private void textureSelect(Mesh board) throws IOException{
    	
    	// count3 steps through 0 to 6, loading puzzle image count3 + 1 each call. Any other value
    	// resets the round instead of loading, so the board keeps the last texture shown.
    	switch (count3) {
        case 0:
        	try {
        		
        		// Music starts only when volumeControlA is set, and bgmPlayer must then be
        		// non-null. Media errors are printed and do not stop the texture load.
        		if (volumeControlA != null){
        			bgmPlayer.prefetch();
                	bgmPlayer.start();
        		}
			} catch (MediaException e) {
				e.printStackTrace();
			}
        	
        	
        	 // specialHit grows only on the first puzzle of each cycle.
        	 specialHit++;
            // Loader.load throws IOException for a missing resource. The first loaded object must
            // be an Image2D or the cast fails.
            Image2D textureImage = (Image2D) Loader.load("/res/puzzle/01.png")[0];
            Texture2D texture = new Texture2D(textureImage);

            boardAppearance = board.getAppearance(0);
            // Blending is set on the outgoing texture before it is replaced and again on the new
            // one.
            boardAppearance.getTexture(0).setBlending(228);

            texture01 = texture;

            board.getAppearance(0).setTexture(0, texture01);
            board.getAppearance(0).getTexture(0).setBlending(228);

            count3 +=1;
            break;
        case 1:
        	textureImage = (Image2D) Loader.load("/res/puzzle/02.png")[0];
            texture = new Texture2D(textureImage);

            boardAppearance = board.getAppearance(0);
            boardAppearance.getTexture(0).setBlending(228);

            texture02 = texture;

            board.getAppearance(0).setTexture(0, texture02);
            board.getAppearance(0).getTexture(0).setBlending(228);

            count3 +=1;
            break;
        case 2:
            textureImage = (Image2D) Loader.load("/res/puzzle/03.png")[0];
            texture = new Texture2D(textureImage);

            boardAppearance = board.getAppearance(0);
            boardAppearance.getTexture(0).setBlending(228);

            texture03 = texture;

            board.getAppearance(0).setTexture(0, texture03);
            board.getAppearance(0).getTexture(0).setBlending(228);

            count3 +=1;
            break;
        case 3:
            textureImage = (Image2D) Loader.load("/res/puzzle/04.png")[0];
            texture = new Texture2D(textureImage);

            boardAppearance = board.getAppearance(0);
            boardAppearance.getTexture(0).setBlending(228);

            texture04 = texture;

            board.getAppearance(0).setTexture(0, texture04);
            board.getAppearance(0).getTexture(0).setBlending(228);

            count3 +=1;
            break;
        case 4:
            textureImage = (Image2D) Loader.load("/res/puzzle/05.png")[0];
            texture = new Texture2D(textureImage);

            boardAppearance = board.getAppearance(0);
            boardAppearance.getTexture(0).setBlending(228);

            texture05 = texture;

            board.getAppearance(0).setTexture(0, texture05);
            board.getAppearance(0).getTexture(0).setBlending(228);

            count3 +=1;
            break;
        case 5:
            textureImage = (Image2D) Loader.load("/res/puzzle/06.png")[0];
            texture = new Texture2D(textureImage);

            boardAppearance = board.getAppearance(0);
            boardAppearance.getTexture(0).setBlending(228);

            texture06 = texture;

            board.getAppearance(0).setTexture(0, texture06);
            board.getAppearance(0).getTexture(0).setBlending(228);

            count3 +=1;
            break;
        case 6:
            textureImage = (Image2D) Loader.load("/res/puzzle/07.png")[0];
            texture = new Texture2D(textureImage);

            boardAppearance = board.getAppearance(0);
            boardAppearance.getTexture(0).setBlending(228);

            texture07 = texture;

            board.getAppearance(0).setTexture(0, texture07);
            board.getAppearance(0).getTexture(0).setBlending(228);

            count3 +=1;
            break;
        case 7:
        	System.out.println("case...>>>>" + count3);
        	count3 = 0;
        	reset();
        	// Only specialBlocksHidden is cleared here; blocksCleared survives until gameReset().
        	for (int i = 0 ; i < 25 ; i++){
        		specialBlocksHidden[i] = false;
        	}
        	endGame = false;
        	break;
        	
        default:
        	System.out.println("default case" + count3);
        	count3 = 0;
        	reset();
        	for (int i = 0 ; i < 25 ; i++){
        		specialBlocksHidden[i] = false;
        	}
        	endGame = false;
        	break;

    	}//Switch
    	
    }
    
    
    /**
     * Resets the whole game state.
     */
     private void gameReset()
    {
        count4 = 0;
        level = 1;
        gameCounter = 0;
        specialHit = 0;
        puzzleCounter = 0;
        // reset() runs before the block arrays are cleared and needs elk, elk02, mb, board and
        // mb02 to mb09 to be set.
        reset();
        for (int i = 0 ; i < 25 ; i++){
        	specialBlocksHidden[i] = false;
        	blocksCleared[i] = false;
        }
        endGame = false;
        cameraDistance = 20;
        cameraIntro = true;

        for (int i = 0 ; i < 3 ; i++){
        	scoreDigitsA[i].setFrame(0);
        }
        
        for (int i = 0 ; i < 3 ; i++){
        	scoreDigitsB[i].setFrame(0);
        }
        // bgmPlayer is closed only when volumeControlA is set. A closed Player cannot be
        // prefetched or started again.
        if (volumeControlA != null){
        	bgmPlayer.close();
        }
        
        firePressed = false;
        upPressed = false;
        downPressed = false;
        leftPressed = false;
        actionPressed = false;

    }  

    /**
     * Only this canvas's references are dropped, so a sprite still referenced elsewhere stays in
     * memory. System.gc() is only a request to collect.
     */
    private void unloadMenu(){
        if (optionsSprite != null){
            optionsSprite = null;
        }

        if (creditsSprite2 != null){
            creditsSprite2 = null;
        }

        if (creditsSprite != null){
            creditsSprite = null;
        }

        if (controlTextSprite != null){
            controlTextSprite = null;
        }
       
        if (backSprite != null){
        	backSprite = null;        	
        }
        
        if (helpSprite2 != null){
        	helpSprite2 = null;
        }

        if (aboutTextSprite != null){
        	aboutTextSprite = null;
        }
        if (buttonSpriteD != null){
        	buttonSpriteD = null;
        }
        if (menuItemSprite01 != null){
        	menuItemSprite01 = null;
        }
        if (menuItemSprite02 != null){
        	menuItemSprite02 = null;
        }
        if (menuItemSprite03 != null){
        	menuItemSprite03 = null;
        }
        if (menuItemSprite04 != null){
        	menuItemSprite04 = null;
        }
        if (menuItemSprite05 != null){
        	menuItemSprite05 = null;
        }
        if (menuItemSprite06 != null){
        	menuItemSprite06 = null;
        }
        if (menuItemSprite07 != null){
        	menuItemSprite07 = null;
        }
        if (menuItemSprite08 != null){
        	menuItemSprite08 = null;
        }
        if (menuItemSprite09 != null){
        	menuItemSprite09 = null;
        }
        if (buttonSpriteC != null){
        	buttonSpriteC = null;
        }
        
        System.gc();
        System.out.println("MENU UN-LOADING DONE");

    }
}
