import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Light;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Transform;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

/**
 * Canvas whose paint dispatches on screenState. The blockerHidden and blockerDestroyed arrays hold
 * 25 entries so they fit the largest (5x5) grid; the 3x3 and 4x4 levels use only the first 9 or
 * 16.
 */
public final class BallPuzzleCanvas extends GameCanvas implements Runnable, PlayerListener {

private BuildF buildF;
private GlassPanel[] glassGrid3x3 = new GlassPanel[9];
private GlassPanel[] glassGrid4x4 = new GlassPanel[16];
private GlassPanel[] glassGrid5x5 = new GlassPanel[25];
private GameCamera camera;
private Graphics3D graphics3D;
private Background background;
private MeshTransform floorAppearance;
private MeshTransform boardTransform;
private MeshTransform ceilingAppearance;
private MeshTransform boardTransform3;
private MeshTransform ballRenderer;
private MeshTransform gateAppearance;
private MeshTransform ballistaPart1;
private MeshTransform ballistaPart2;
private MeshTransform crackTransform5x5;
private MeshTransform ballistaPart3;
private MeshTransform ballistaPart4;
private MeshTransform ballistaPart5;
private MeshTransform ballistaPart6;
private MeshTransform ballistaPart7;
private MeshTransform ballistaPart8;
private MeshTransform ballistaPart9;
private MeshTransform ballistaPart10;
private Light keyLight;
private Light fillLight;
private Transform cameraTransform;
private Transform boardTransform2;
private Mesh floorMesh;
private Mesh boardMesh;
private Mesh ballistaBodyMesh;
private Mesh ballistaMeshD;
private Mesh ballistaMeshE;
private Mesh ballistaMeshF;
private Mesh blockerMesh;
private Mesh crackMesh4x4;
private Mesh crackMesh5x5;
private Mesh ballistaMeshJ;
private Mesh ballistaMeshK;
private Mesh ballistaMeshL;
private Mesh ballistaMeshM;
private Mesh ballistaMeshN;
private Mesh ballistaMeshO;
private Mesh ballistaMeshP;
private Mesh ballistaMeshQ;
//Selects which of the eight variant meshes is rendered (1..8)
private int lightIndex = 2;
private int ballStage = 0;
private int ballCountdown = 99;
private int hitCount = 0;
private int dropCount = 0;
private int displayedHits = 0;
private int displayedTime = 0;
private boolean ballLaunched;
private boolean ballSettled;
private boolean[] blockerHidden = new boolean[25];
private boolean[] blockerDestroyed = new boolean[25];
private Sprite crosshairSprite;
private Sprite menuTitle;
private Sprite helpSprite;
private Sprite pauseSprite;
private Sprite aboutTextSprite;
private Sprite controlTextSprite;
private Sprite optionsSprite;
private Sprite creditsSprite;
private Sprite helpSprite2;
private Sprite menuButtonSprite;
private Sprite backButtonSprite;
private Sprite creditsSprite2;
private Sprite backButton;
private Sprite backSprite;
private Sprite soundMeterSprite;
private Sprite instructionSprite;
private Sprite background2;
private Sprite gameOverSprite;
private Sprite gameOverSprite2;
private Sprite helpSprite3;
private Sprite menuBarSprite;
private Sprite buttonSpriteA;
private Sprite buttonSpriteB;
private Sprite buttonSpriteC;
private Sprite buttonSpriteD;
private Sprite buttonSpriteE;
private int screenWidth;
private int screenHeight;
private int menuSelection = 0;
private int screenState;
private boolean logoShown = false;
private boolean resultShown = false;
private int boardIndex = 0;
private int levelType;
private Sprite[] digitSprites = new Sprite[2];
private Sprite[] scoreDigitsB = new Sprite[2];
private Player bgmPlayer = null;
private VolumeControl volumeControl;
private Font gameFont;
private Sprite aimSprite;
private Sprite looseSprite;
private Sprite lastWinSprite;
private Sprite barrierOne;
private Sprite barrierTwo;
private Sprite barrierThree;
private Sprite barrierFour;
private Sprite barrierFive;
private Sprite ballSprite;
private Sprite barrierSeven;
private Sprite bannerSprite;
private Sprite barrierNine;

/**
 * Loads and prefetches the player and sets its volume from the sound meter. soundMeterSprite must
 * already exist; if it does not, the NullPointerException is caught and logged like any other load
 * failure.
 */
private void initSound() {
    try {
        bgmPlayer = Manager.createPlayer(getClass().getResourceAsStream("/res/sounds/Glass Break 01.wav"), "audio/x-wav");
        // Prefetching realizes the player, so its controls can be looked up on the next line.
        bgmPlayer.prefetch();
        
        // Set volume
        volumeControl = (VolumeControl) bgmPlayer.getControl("VolumeControl");
        if (volumeControl != null) {
            // Level is the meter frame times eight, so frames 0..12 give 0..96. VolumeControl
            // clamps anything above 100, so frame 13 (104) plays at 100. If the control is absent,
            // the player keeps its default level.
            volumeControl.setLevel(soundMeterSprite.getFrame() * 8);
            System.out.println("SOUND SETTING IS DONE........................................................");
        }
    } catch (Exception e) {
        System.out.println("PROBLEM IN SOUND"+e.getMessage());
    }
}

//Paints the things to be displayed
public final void paint(Graphics g) {

        	    
        	    // White is set before any branch because state 0 fills the whole screen with the
        	    // current colour.
        	    g.setFont(gameFont);
                    g.setColor(0xFFFFFF);
        	    // Screen states handled: 0, 10, 1, 2 (sub-screens chosen by menuSelection), 3 (3D
        	    // play), 4, 5, 6 and 405. Any other state paints nothing.
        	    if (screenState == 0) {
                g.fillRect(0, 0, screenWidth, screenHeight);
                gameOverSprite.paint(g);
                // pauseSprite is layered over gameOverSprite only once logoShown is set.
                if (logoShown) {
                    pauseSprite.paint(g);
                }
            } else if (screenState == 10) {
                // helpSprite3 is null-checked, so state 10 can be painted before that sprite is
                // loaded.
                if (helpSprite3 != null) {                    
                    helpSprite3.paint(g);
                }
            } else if (screenState == 1) {
                background2.paint(g);
                menuBarSprite.paint(g);
                buttonSpriteA.paint(g);
                optionsSprite.paint(g);
                creditsSprite2.paint(g);
            } else if (screenState == 2) {
                if (menuSelection == 1) {
                    background2.paint(g);
                    backButtonSprite.paint(g);
                    backButton.paint(g);
                    buttonSpriteE.paint(g);
                    buttonSpriteD.paint(g);
                    barrierOne.paint(g);
                    barrierTwo.paint(g);
                    barrierThree.paint(g);
                    barrierFour.paint(g);
                    barrierFive.paint(g);
                    ballSprite.paint(g);
                    barrierSeven.paint(g);
                    bannerSprite.paint(g);
                    barrierNine.paint(g);
                } else if (menuSelection == 2) {
                    background2.paint(g);
                    backButton.paint(g);
                    instructionSprite.paint(g);
                    helpSprite.paint(g);
                    soundMeterSprite.paint(g); 
                } else if (menuSelection == 3) {
                    background2.paint(g);
                    buttonSpriteA.paint(g);
                    menuBarSprite.paint(g);
                    backButtonSprite.paint(g);
                    backButton.paint(g);
                    helpSprite2.paint(g);                    
                    backSprite.paint(g);
                } else if (menuSelection == 4) {
                    background2.paint(g);
                    creditsSprite.paint(g);
                    backButton.paint(g);
                } else if (menuSelection == 5) {
                
                    background2.paint(g);
                    controlTextSprite.paint(g);
                    backButton.paint(g);
                } else if (menuSelection == 7) {			    
                    background2.paint(g);
                    aboutTextSprite.paint(g);
                    backButton.paint(g);
                } else {                   
                    background2.paint(g);
                    buttonSpriteA.paint(g);
                    menuBarSprite.paint(g);
                    menuTitle.paint(g);
                    backButtonSprite.paint(g);
                    buttonSpriteB.paint(g);
                    // gameOverSprite2 is drawn last, over the rest of this layout, only while
                    // resultShown is set.
                    if (resultShown) {
                        gameOverSprite2.paint(g);
                    }
                }
            } else if (screenState == 3) {
            	try {
                        g.setFont(gameFont);
                        g.setColor(0xFFFFFF);
			g.fillRect(0, 0, screenWidth, screenHeight);
			try {
				// Every bindTarget here is paired with the releaseTarget in the finally block. A
				// target left bound would make the next frame's bindTarget fail.
				graphics3D.bindTarget(g);
				// The 3D clear happens inside the bound target; the white fillRect above only
				// covers what the 3D background leaves untouched.
				graphics3D.clear(background);
				graphics3D.addLight(keyLight, cameraTransform);
				graphics3D.addLight(fillLight, boardTransform2);
				// The camera must be set before any render call in this frame.
				graphics3D.setCamera(camera, camera.getTransform());
                                
                                graphics3D.render(floorMesh, floorAppearance);
				
				graphics3D.render(ballistaMeshF, ballRenderer);
				
				graphics3D.render(ballistaMeshE, boardTransform3);
				
				graphics3D.render(ballistaMeshD, ceilingAppearance);
                                
                                // The gate mesh is drawn only when the ball has settled and has
                                // not been launched.
                                if (ballSettled == true ) {
                                    if (ballLaunched == false) {
                                        graphics3D.render(ballistaBodyMesh, gateAppearance);
                                    }
                              }
                                // Values outside 1..8 fall through to the last branch and draw the
                                // same mesh as 1, logging the value.
                                if(lightIndex==1) {
                                    graphics3D.render(ballistaMeshJ, ballistaPart3);
                                    
                                   
                                }
				else if(lightIndex==2) {
                                    graphics3D.render(ballistaMeshK, ballistaPart4);
                                    
                                    
                                }
       		        else if(lightIndex==3) {
                                    graphics3D.render(ballistaMeshL, ballistaPart5);
                                    
                                   
				}
				else if(lightIndex==4) {
                                    graphics3D.render(ballistaMeshM, ballistaPart6);
                                    
                                   
				}
				else if(lightIndex==5) {
                                    graphics3D.render(ballistaMeshN, ballistaPart7);
                                    
                                   
				}
				else if(lightIndex==6) {
                                    graphics3D.render(ballistaMeshO, ballistaPart8);
                                    
                                   
				}
                                else if(lightIndex==7) {
                                    graphics3D.render(ballistaMeshP, ballistaPart9);
                                    
                                   
				}
				else if(lightIndex==8) {
                                    graphics3D.render(ballistaMeshQ, ballistaPart10);
                                    
                                   
				}
				else {
                                    graphics3D.render(ballistaMeshJ, ballistaPart3);
                                    System.out.println("paint else..."+lightIndex);
				}
                                
                                 graphics3D.render(ballistaMeshF, ballRenderer);
				
				graphics3D.render(ballistaMeshE, boardTransform3);
				
				graphics3D.render(ballistaMeshD, ceilingAppearance);
				// levelType picks the grid size: 1 is 3x3 (9 cells), 2 is 4x4 (16), 3 is 5x5 (25).
				// Any other value draws no board or cells. Each cell draws one of three things:
				// the blocker mesh if the cell is hidden, otherwise its glass panel if it is not
				// destroyed, otherwise nothing. Hidden takes priority over destroyed.
				if (levelType == 1) {
					graphics3D.render(boardMesh, boardTransform);
					if (blockerHidden[0]) {
						// Every hidden cell renders with the same transform, ballistaPart1.
						// Several hidden cells therefore draw the same mesh at the same place.
						graphics3D.render(blockerMesh, ballistaPart1);
					} else {
						if (!blockerDestroyed[0]) {
							
                                                    // The index passed to render is the same as the
                                                    // array slot, so panel i is told it is cell i.
                                                    glassGrid3x3[0].render(graphics3D,0);
						}
					}
					if (blockerHidden[1]) {
						graphics3D.render(blockerMesh, ballistaPart1);
					} else {
						if (!blockerDestroyed[1]) {
							
                                                    glassGrid3x3[1].render(graphics3D,1);
						}
					}
					if (blockerHidden[2]) {
						graphics3D.render(blockerMesh, ballistaPart1);
					} else {
						if (!blockerDestroyed[2]) {
							
                                                    glassGrid3x3[2].render(graphics3D,2);
						}
					}
					if (blockerHidden[3]) {
						graphics3D.render(blockerMesh, ballistaPart1);
					} else {
						if (!blockerDestroyed[3]) {
							
                                                    glassGrid3x3[3].render(graphics3D,3);
						}
					}
					if (blockerHidden[4]) {
						graphics3D.render(blockerMesh, ballistaPart1);
					} else {
						if (!blockerDestroyed[4]) {
							
                                                    glassGrid3x3[4].render(graphics3D,4);
						}
					}
					if (blockerHidden[5]) {
						graphics3D.render(blockerMesh, ballistaPart1);
					} else {
						if (!blockerDestroyed[5]) {
							
                                                    glassGrid3x3[5].render(graphics3D,5);
						}
					}
					if (blockerHidden[6]) {
						graphics3D.render(blockerMesh, ballistaPart1);
					} else {
						if (!blockerDestroyed[6]) {
							
                                                    glassGrid3x3[6].render(graphics3D,6);
						}
					}
					if (blockerHidden[7]) {
						graphics3D.render(blockerMesh, ballistaPart1);
					} else {

						if (!blockerDestroyed[7]) {
						
                                                    glassGrid3x3[7].render(graphics3D,7);
						}
					}
					if (blockerHidden[8]) {
						graphics3D.render(blockerMesh, ballistaPart1);
					} else {
						if (!blockerDestroyed[8]) {
							
                                                    glassGrid3x3[8].render(graphics3D,8);
						}
					}
				} else if (levelType == 2) {
					graphics3D.render(boardMesh, boardTransform);
					if (blockerHidden[0]) {
						// As in the 3x3 grid, all hidden cells share the transform ballistaPart2.
						graphics3D.render(crackMesh4x4, ballistaPart2);
					} else {
						if (!blockerDestroyed[0]) {
							
                                                    glassGrid4x4[0].render(graphics3D,0);
						}
					}
					if (blockerHidden[1]) {
						graphics3D.render(crackMesh4x4, ballistaPart2);
					} else {
						if (!blockerDestroyed[1]) {
							
                                                    glassGrid4x4[1].render(graphics3D,1);
						}
					}
					if (blockerHidden[2]) {
						graphics3D.render(crackMesh4x4, ballistaPart2);
					} else {
						if (!blockerDestroyed[2]) {
							
                                                    glassGrid4x4[2].render(graphics3D,2);
						}
					}
					if (blockerHidden[3]) {
						graphics3D.render(crackMesh4x4, ballistaPart2);
					} else {
						if (!blockerDestroyed[3]) {
                                                    
                                                    glassGrid4x4[3].render(graphics3D,3);
						}
					}
					if (blockerHidden[4]) {
						graphics3D.render(crackMesh4x4, ballistaPart2);
					} else {
						if (!blockerDestroyed[4]) {
							
                                                    glassGrid4x4[4].render(graphics3D,4);
						}
					}
					if (blockerHidden[5]) {
						graphics3D.render(crackMesh4x4, ballistaPart2);
					} else {
						if (!blockerDestroyed[5]) {
							
                                                    glassGrid4x4[5].render(graphics3D,5);
						}
					}
					if (blockerHidden[6]) {
						graphics3D.render(crackMesh4x4, ballistaPart2);
					} else {
						if (!blockerDestroyed[6]) {
						
                                                    glassGrid4x4[6].render(graphics3D,6);
						}
					}
					if (blockerHidden[7]) {
						graphics3D.render(crackMesh4x4, ballistaPart2);
					} else {
						if (!blockerDestroyed[7]) {
							
                                                    glassGrid4x4[7].render(graphics3D,7);
						}
					}
					if (blockerHidden[8]) {
						graphics3D.render(crackMesh4x4, ballistaPart2);
					} else {
						if (!blockerDestroyed[8]) {
						
                                                    glassGrid4x4[8].render(graphics3D,8);
						}
					}
					if (blockerHidden[9]) {
						graphics3D.render(crackMesh4x4, ballistaPart2);
					} else {
						if (!blockerDestroyed[9]) {
							
                                                    glassGrid4x4[9].render(graphics3D,9);
						}
					}
					if (blockerHidden[10]) {
						graphics3D.render(crackMesh4x4, ballistaPart2);
					} else {
						if (!blockerDestroyed[10]) {
							
                                                    glassGrid4x4[10].render(graphics3D,10);
						}
					}
					if (blockerHidden[11]) {
						graphics3D.render(crackMesh4x4, ballistaPart2);
					} else {
						if (!blockerDestroyed[11]) {
							
                                                    glassGrid4x4[11].render(graphics3D,11);
						}
					}
					if (blockerHidden[12]) {
						graphics3D.render(crackMesh4x4, ballistaPart2);
					} else {
						if (!blockerDestroyed[12]) {
                                                    
                                                    glassGrid4x4[12].render(graphics3D,12);
						}
					}
					if (blockerHidden[13]) {
						graphics3D.render(crackMesh4x4, ballistaPart2);
					} else {
						if (!blockerDestroyed[13]) {
							
                                                    glassGrid4x4[13].render(graphics3D,13);
						}
					}
					if (blockerHidden[14]) {
						graphics3D.render(crackMesh4x4, ballistaPart2);
					} else {
						if (!blockerDestroyed[14]) {
							
                                                    glassGrid4x4[14].render(graphics3D,14);
						}
					}
					if (blockerHidden[15]) {
						graphics3D.render(crackMesh4x4, ballistaPart2);
					} else {
						if (!blockerDestroyed[15]) {
							
                                                    glassGrid4x4[15].render(graphics3D,15);
						}
					}
					
				} else if (levelType == 3) 
                                {
					graphics3D.render(boardMesh, boardTransform);
					if (blockerHidden[0]) {
						// All hidden cells in the 5x5 grid share crackTransform5x5.
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[0]) {
							
                                                    glassGrid5x5[0].render(graphics3D,0);
						}
					}
					if (blockerHidden[1]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[1]) {
							
                                                    glassGrid5x5[1].render(graphics3D,1);
						}
					}
					if (blockerHidden[2]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[2]) {
							
                                                    glassGrid5x5[2].render(graphics3D,2);
						}
					}
					if (blockerHidden[3]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[3]) {
							
                                                    glassGrid5x5[3].render(graphics3D,3);
						}
					}
					if (blockerHidden[4]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[4]) {
						
                                                    glassGrid5x5[4].render(graphics3D,4);
						}
					}
					if (blockerHidden[5]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[5]) {
							
                                                    glassGrid5x5[5].render(graphics3D,5);
						}
					}
					if (blockerHidden[6]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[6]) {
                                                    
                                                    glassGrid5x5[6].render(graphics3D,6);
						}
					}
					if (blockerHidden[7]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[7]) {
							
                                                    glassGrid5x5[7].render(graphics3D,7);
						}
					}
					if (blockerHidden[8]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[8]) {
                                                    
                                                    glassGrid5x5[8].render(graphics3D,8);
						}
					}
					if (blockerHidden[9]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[9]) {
                                                    
                                                    glassGrid5x5[9].render(graphics3D,9);
						}
					}
					if (blockerHidden[10]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[10]) {
							
                                                    glassGrid5x5[10].render(graphics3D,10);
						}
					}
					if (blockerHidden[11]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[11]) {
							
                                                    glassGrid5x5[11].render(graphics3D,11);
						}
					}
					if (blockerHidden[12]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[12]) {
							
                                                    glassGrid5x5[12].render(graphics3D,12);
						}
					}
					if (blockerHidden[13]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[13]) {
                                                    
                                                    glassGrid5x5[13].render(graphics3D,13);
						}
					}
					if (blockerHidden[14]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[14]) {
                                                    
                                                    glassGrid5x5[14].render(graphics3D,14);
						}
					}
					if (blockerHidden[15]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[15]) {
							
                                                    glassGrid5x5[15].render(graphics3D,15);
						}
					}
					if (blockerHidden[16]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[16]) {
							glassGrid5x5[16].render(graphics3D,16);
						}
					}
					if (blockerHidden[17]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[17]) {
							glassGrid5x5[17].render(graphics3D,17);
						}
					}
					if (blockerHidden[18]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[18]) {
							glassGrid5x5[18].render(graphics3D,18);
						}
					}
					if (blockerHidden[19]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[19]) {
							glassGrid5x5[19].render(graphics3D,19);
						}
					}
					if (blockerHidden[20]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[20]) {
							glassGrid5x5[20].render(graphics3D,20);
						}
					}
					if (blockerHidden[21]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[21]) {
							glassGrid5x5[21].render(graphics3D,21);
						}
					}
					if (blockerHidden[22]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[22]) {
							glassGrid5x5[22].render(graphics3D,22);
						}
					}
					if (blockerHidden[23]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[23]) {
							glassGrid5x5[23].render(graphics3D,23);
						}
					}
					if (blockerHidden[24]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!blockerDestroyed[24]) {
							glassGrid5x5[24].render(graphics3D,24);
						}
					}
				}
			} catch (Exception e) {
				System.err.println("Rendering problem");
                                e.printStackTrace();
			} finally {
				graphics3D.releaseTarget();
			}

            // The crosshair and counters are drawn after releaseTarget, so they sit on top of the
            // 3D frame and never touch a bound Graphics.
            crosshairSprite.paint(g);
            
            //displays shot, hit and miss counters:
            g.setColor(0xFF0000);
            g.setFont(gameFont);

            // Anchor 0 is treated as TOP|LEFT for labels. Anchor 24 is TOP|RIGHT, so each number
            // ends at x = 70, 145 or 235 however many digits it has.
            g.drawString("Shot: ", 10, 5, 0);
            g.drawString("" + ballStage, 70, 5, 24);

            g.drawString("Hit: ", 100, 5, 0);
            g.drawString("" + hitCount, 145, 5, 24);

            g.drawString("Miss: ", 180, 5, 0);
            g.drawString("" + dropCount, 235, 5, 24);
                                       
        } catch (Exception e) {
            System.out.println("PROBLEM IN PAINT"+e);
        }

    }

    else if (screenState == 4) {
        try {
        background2.paint(g);
        looseSprite.paint(g);
        try {
            // Splits the countdown into two digit frames, units first. For example, 47 gives frame
            // 7 on the right and 4 on the left, and 99 gives 9 and 9. A value of 100 or more shows
            // only its last two digits (123 shows 23), because the tens step takes the remainder
            // again.
            displayedTime = ballCountdown;
            scoreDigitsB[1].setFrame(displayedTime % 10);
            if (displayedTime != 0) {
                displayedTime /= 10;
            }
            scoreDigitsB[0].setFrame(displayedTime % 10);

            for (int i = 0; i < 2; i++) {
                // Digit 0 (tens) sits at x + 67 and digit 1 (units) at x + 75, 8 pixels apart. The
                // hit digits go 73 below the panel's top and the countdown digits 116 below.
                digitSprites[i].setPosition(looseSprite.getX() + 67 + i * 8, looseSprite.getY() + 73);
                scoreDigitsB[i].setPosition(looseSprite.getX() + 67 + i * 8, looseSprite.getY() + 116);
            }

            // Draw countdown digits
            for (int i = 0; i < 2; i++) {
                scoreDigitsB[i].paint(g);
            }

            // Same two-digit split for ballStage, drawn in the upper row. The frames are set after
            // positioning and before painting, so the positions from the loop above apply.
            displayedHits = ballStage;
            digitSprites[1].setFrame(displayedHits % 10);
            if (displayedHits != 0) {
                displayedHits /= 10;
            }
            digitSprites[0].setFrame(displayedHits % 10);

            for (int i = 0; i < 2; i++) {
                digitSprites[i].paint(g);
            }

        } catch (Exception e) {
            System.out.println("Exception PAINT in state 4 " + e);
        }
        } catch (Exception e) {
            System.out.println("PROBLEM IN STATE 4 PAINT"+e.getMessage());
        }
        backButtonSprite.paint(g);
        menuButtonSprite.paint(g);
    }

    else if (screenState == 5) {
        // Boards 3, 6 and 10 show lastWinSprite instead of aimSprite; every other boardIndex shows
        // aimSprite.
        if (boardIndex == 3 || boardIndex == 6 || boardIndex == 10) {
            background2.paint(g);
            lastWinSprite.paint(g);
        } else {
            background2.paint(g);
            aimSprite.paint(g);
        }
        backButtonSprite.paint(g);
        menuButtonSprite.paint(g);
    } else if (screenState == 6) {
        g.setColor(0x000000);
        // The fill and text use fixed coordinates, not screenWidth and screenHeight. The text
        // starts at y = 176, half of the 352 fill height, with anchor 0 (TOP|LEFT).
        g.fillRect(0, 0, 800, 352);
        g.setColor(0xffffff);
        g.drawString("This screen mode is not supported by the Game.", 200, 176, 0);
    } else if (screenState == 405) {
        // Only the background paint is guarded by the null check; buttonSpriteC is painted on the
        // next line either way.
        if (buttonSpriteC != null) {
            background2.paint(g);
        }
        buttonSpriteC.paint(g);
    }

}

}
