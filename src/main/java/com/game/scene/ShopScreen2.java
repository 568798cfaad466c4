/*
 * A shop transition scene. It draws the supply screen: background, weapon icons with lock or
 * equipped marks, prop and weapon buttons, and the coin count. It slides these horizontally
 * according to GameState.shopSlideOut. With 0, the buttons move left until slideX or weaponBtnX
 * lands, which replaces the scene with shop. With 1, the prop and weapon buttons move right, then
 * slideX. Once slideX reaches 1000, the game scene is shown, menu music stops, the
 * GameState.hudSprite slots are emptied and one entry is spawned by gunStyle, and shopSlideOut
 * returns to 0. onShow sets default positions and a black-to-white show fade; onShown sets the
 * start x values for the chosen direction.
 */
package com.game.scene;

import com.core.game.beach.GameState;
import com.t3.animation.ColorTween;
import com.t3.animation.ComboAction;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

public class ShopScreen2 extends Scene {
	ComboAction backdrop;
	
	/**
	 * slideX is never drawn. It only times the slides: reaching 700 ends the slide-in and reaching
	 * 1000 ends the slide-out.
	 */
	float slideX, shopY,propBtnY,weaponBtnY;
	float propBtnX,weaponBtnX;
	int shopPhase;
	public ShopScreen2(String name) {
		super(name);
	}

	@Override
	public void onShown() {
		shopPhase=0;
		
		if (GameState.shopSlideOut==0)
		{
			propBtnX=940.0f;
			slideX=1070.0f;
			weaponBtnX=1010.0f;
		}
		else if (GameState.shopSlideOut==1)
		{
			propBtnX=640.0f;
			slideX=670.0f;
			weaponBtnX=610.0f;
		}
		
	}

	@Override
	public void onActionEnd(int actionId) {
		
	}

	@Override
	public void onDraw(Painter painter) {

		painter.drawImageSized(GameRegistry.lookup("shop_back"), 0, 240, 0f, 0.5f, 1, 1, 0, -1);
		painter.drawImageSized(GameRegistry.lookup("menu_kuang"), 0, 0, 0f, 0, 1, 1, 0, -1);
		painter.drawImageSized(GameRegistry.lookup("GoFight"), 700, 460, 0.5f, 0.5f, 1, 1, 0, -1);
		painter.drawImageSized(GameRegistry.lookup("zi_buji"), 600, 40, 0.5f, 0.5f, 1, 1, 0, -1);
		
		
		painter.drawImageSized(GameRegistry.lookup("M134_01"), 65, 118, 0.5f, 0.5f, 1, 1, 0, -1);
		painter.drawImageSized(GameRegistry.lookup("gun3_1"), 191, 118, 0.5f, 0.5f, 1, 1, 0, -1);
		painter.drawImageSized(GameRegistry.lookup("rocketYY_01"), 317, 118, 0.5f, 0.5f, 1, 1, 0, -1);
		painter.drawImageSized(GameRegistry.lookup("doubleFight_1"), 443, 118, 0.5f, 0.5f, 1, 1, 0, -1);
		// bought weapons show the equipped mark, the others a lock
		if (GameState.hadBuyAT4==true)
		{
			if (ShopScreen.selectedGun==2)
			painter.drawImageSized(GameRegistry.lookup("zhuangBeing"), 250, 118, 0.5f, 0.5f, 1, 1, 0, -1);
		}
		else
		{
			painter.drawImageSized(GameRegistry.lookup("suo2"), 146, 80, 0.5f, 0.5f, 1, 1, 0, -1);
		}
		if (GameState.hadBuyYanmo==true)
		{
			if (ShopScreen.selectedGun==3)
			painter.drawImageSized(GameRegistry.lookup("zhuangBeing"), 410, 118, 0.5f, 0.5f, 1, 1, 0, -1);
		}
		else
		{
			painter.drawImageSized(GameRegistry.lookup("suo2"), 272, 80, 0.5f, 0.5f, 1, 1, 0, -1);
		}
		if (GameState.goldGun==true)
		{
			if (ShopScreen.selectedGun==1)
			painter.drawImageSized(GameRegistry.lookup("zhuangBeing"), 90, 118, 0.5f, 0.5f, 1, 1, 0, -1);
		}
		else
		{
			painter.drawImageSized(GameRegistry.lookup("suo2"), 20, 80, 0.5f, 0.5f, 1, 1, 0, -1);
		}
		if (GameState.hadBuyShuangGuan==true)
		{
			if (ShopScreen.selectedGun==4)
			painter.drawImageSized(GameRegistry.lookup("zhuangBeing"), 443, 118, 0.5f, 0.5f, 1, 1, 0, -1);
		}
		else
		{
			painter.drawImageSized(GameRegistry.lookup("suo2"), 398, 80, 0.5f, 0.5f, 1, 1, 0, -1);
		}
		
		// Buttons are drawn 100 to the right of their tracked x, so propBtnX 640 places the prop
		// button at 740.
		painter.drawImageSized(GameRegistry.lookup("propBtn"), propBtnX+100, propBtnY, 0.5f, 0.5f, 1, 1, 0, -1);
		painter.drawImageSized(GameRegistry.lookup("weapenBtn"), weaponBtnX+100, weaponBtnY, 0.5f, 0.5f, 1, 1, 0, -1);
		// The coin slot is squeezed to 55% width, and GameState.coinNum is drawn over it.
		painter.drawImageSized(GameRegistry.lookup("coin_solt_shop"), 75, 22, 0.5f, 0.5f, 0.55f, 1, 0, -1);
		painter.drawNumber(GameRegistry.lookup("numberN"), 60, 22, 0.1f, 0.5f, 1, 1, 0, GameState.coinNum, 0, -1);		
		painter.drawImageSized(GameRegistry.lookup("tag"), 37,

		24, 0.5f, 0.5f, 1, 1, 0, -1);
		
		
	}

	@Override
	public boolean onTouchMove(int onTouchMove, float x, float y) {
		
		return false;
	}

	@Override
	public void onHiding() {
		
	}

	@Override
	public boolean onTouchDown(int onTouchDown, float x, float y) {
		return false;
	}

	@Override
	public void onShow() {
		shopPhase=0;
		weaponBtnX=610.0f;
		propBtnX=640.0f;
		slideX=670.0f;
		
		propBtnY=250;
		shopY=300;
		weaponBtnY=200;
		
		backdrop = GameRegistry.actionPool.createAction(true);
		backdrop.addAction(ColorTween.create(new Color(0xff000000), new Color(0xffffffff), 1000, 0));
		setShowActionId(backdrop.getId());
		
	}

	@Override
	public boolean onTouchUp(int onTouchUp, float x, float y) {
		
		return false;
	}

	@Override
	public void onPaused() {
		GameRegistry.settings.pauseMusic("menu");

	}

	@Override
	public void onResumed() {
		GameRegistry.settings.playMusic("menu");
	}

	@Override
	public void onUpdate() {
		if (GameState.shopSlideOut==0)
		{
			// In slide-in mode, values start at prop 940, slideX 1070 and weapon 1010, and each
			// drops by 1.5 times the frame time. Prop only clamps at 640. SlideX reaching 700 or
			// weapon reaching 610 replaces the scene with shop. SlideX has 370 units to cover and
			// weapon 400, so slideX normally triggers first.
			propBtnX -= MainGame.getFrameTime() * 1.5;
			if (propBtnX<=640)
			{
				propBtnX=640;
			}
			
			slideX -= MainGame.getFrameTime() * 1.5;
			if (slideX<=700)
			{
				slideX=700;
				replaceScene("shop");
			}
			
			weaponBtnX-= MainGame.getFrameTime() * 1.5;
			if (weaponBtnX<=610)
			{
				weaponBtnX=610;
					replaceScene("shop");
			}
			
		}
		else if (GameState.shopSlideOut==1)
		{
			// The slide-out runs in two phases. Prop and weapon move right until prop reaches 700,
			// then slideX moves alone until 1000. From the start positions (prop 640, slideX 670),
			// that is 60 units and then 330.
			if (shopPhase==0)
				{
					propBtnX+= MainGame.getFrameTime() * 1.5;
					weaponBtnX+= MainGame.getFrameTime() * 1.5;
					if (propBtnX>=700)
					{
						shopPhase=1;
					}
					
				}
				else 
				{
					if (shopPhase==1)
					{
						slideX+= MainGame.getFrameTime() * 1.5;
						if (slideX>=1000)
						{
							// The game scene is shown and the menu music is stopped before the HUD
							// slots are rebuilt.
							this.setHidden(false);
							GameRegistry.pageManager.getScene("game").setShown(true);
							GameRegistry.settings.stop("menu");
							// clear what is left over from the last round
							for (int i=0;i<GameState.hudSprite.capacity;i++)
							{
								if (GameState.hudSprite.slots[i]!=null)
								{
									GameState.hudSprite.slots[i]=null;
								}
							}
							
							// Styles 1 to 5 each spawn one HUD entry (1, 3, 4, 5, 6). Only styles
							// 1, 2 and 5 set shotDamage (1, 1.5, 2); styles 3 and 4 keep its
							// previous value.
							if (GameState.gunStyle==1)
							{
								 GameState.hudSprite.spawn(1);
								 GameState.shotDamage=1;
							}
							else if (GameState.gunStyle==2)
							{
								GameState.shotDamage=1.5f;
								GameState.hudSprite.spawn(3);
							}
							else if (GameState.gunStyle==3)
							{
								GameState.hudSprite.spawn(4);
							}
							else if (GameState.gunStyle==4)
							{
								GameState.hudSprite.spawn(5);
							}
							else if (GameState.gunStyle==5)
							{
								GameState.hudSprite.spawn(6);
								GameState.shotDamage=2;
							}
							
							// Resetting shopSlideOut makes a later visit slide in, and the return
							// ends this update right after the handover.
							GameState.shopSlideOut=0;
							return;
						}
					}
					
				}
				
			}

		}
		
	}
