/*
 * Shows a coin-purchase screen with a close button and three buttons granting 1000, 2500 or 5000
 * coins. Each purchase button plays a click sound, then acts on Main.secondHint, and finally
 * replaces the "morecoin" scene with "shop", as the close button does.
 */
package com.game.scene;

import com.core.game.beach.GameState;
import com.core.game.beach.Main;
import com.t3.t3opengl.Engine;
import com.t3.ui.Button;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

public class ShopScene extends Scene
{
	public ShopScene(String paramString) {
		super(paramString);
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onActionEnd(int paramInt) {
	}

	@Override
	public void onDraw(Painter paramPainter) {
		paramPainter.drawImageSized(Engine.lookup("moreCoinBg"), 400.0F, 240.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
	}

	@Override
	public boolean onTouchMove(int paramInt, float paramFloat1, float paramFloat2) {
		return false;
	}

	@Override
	public void onHiding() {
	}

	@Override
	public boolean onTouchDown(int paramInt, float paramFloat1, float paramFloat2) {
		return false;
	}

	@Override
	public void onShow() {
		addChild(new Button(600.0F, 155.0F, Engine.lookup("closeBtn")) {
			@Override
			public void onTick(int paramAnonymousInt) {
				// The replacement is made on the scene registered as "morecoin", looked up through
				// the page manager.
				Engine.pageManager.getScene("morecoin").replaceScene("shop");
			}
		});
		addChild(new Button(253.0F, 240.0F, Engine.lookup("twoYuan")) {
			@Override
			public void onTick(int paramAnonymousInt) {
				Engine.settings.playSound("soundBtn");
				// With secondHint "0" the grant is only requested, by dispatching an event whose
				// name carries the amount; with "1" coinNum gains 1000 directly and is saved under
				// "coinNum"; any other value grants nothing, though the scene is still replaced.
				if (Main.secondHint.equals("0")) {
					Engine.dispatchEvent("获得1000狗牌");
				} else if (Main.secondHint.equals("1")) {
					GameState.coinNum = (1000 + GameState.coinNum);
					// Saving right after the addition keeps the stored count equal to
					// GameState.coinNum.
					Main.prefs.save("coinNum", GameState.coinNum);
				}
				Engine.pageManager.getScene("morecoin").replaceScene("shop");
			}
		});
		addChild(new Button(385.0F, 240.0F, Engine.lookup("fourYuan")) {
			@Override
			public void onTick(int paramAnonymousInt) {
				Engine.settings.playSound("soundBtn");
				// Same flow as the 1000 button, with 2500.
				if (Main.secondHint.equals("0")) {
					Engine.dispatchEvent("获得2500狗牌");
				} else if (Main.secondHint.equals("1")) {
					GameState.coinNum = (2500 + GameState.coinNum);
					Main.prefs.save("coinNum", GameState.coinNum);
				}
				Engine.pageManager.getScene("morecoin").replaceScene("shop");
			}
		});
		addChild(new Button(517.0F, 240.0F, Engine.lookup("sixYuan")) {
			@Override
			public void onTick(int paramAnonymousInt) {
				Engine.settings.playSound("soundBtn");
				// Same flow as the 1000 button, with 5000.
				if (Main.secondHint.equals("0")) {
					Engine.dispatchEvent("获得5000狗牌");
				} else if (Main.secondHint.equals("1")) {
					GameState.coinNum = (5000 + GameState.coinNum);
					Main.prefs.save("coinNum", GameState.coinNum);
				}
				Engine.pageManager.getScene("morecoin").replaceScene("shop");
			}
		});
	}

	@Override
	public boolean onTouchUp(int paramInt, float paramFloat1, float paramFloat2) {
		return false;
	}

	@Override
	public void onUpdate() {
	}

	@Override
	public void onPaused() {
	}

	@Override
	public void onResumed() {
	}
}
