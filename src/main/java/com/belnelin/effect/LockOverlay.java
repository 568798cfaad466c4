/*
 * While the shop is in weapon mode, marks each of four gun slots by its ownership flag. An unowned
 * gun gets the "suo2" image over its slot, and an owned gun gets "zhuangBeing" only while it is
 * the selected one.
 */
package com.belnelin.effect;

import com.game.scene.ShopScreen;
import com.core.game.beach.GameState;
import com.t3.t3opengl.Engine;
import com.t3.ui.Painter;
import com.t3.ui.PassiveWidget;

public class LockOverlay extends PassiveWidget {

	public LockOverlay(float x, float y, float width, float height,
			float pivotX, float pivotY) {
		super(x, y, width, height, pivotX, pivotY);
	}

	@Override
	public void onUpdate() {

	}

	// 上锁武器
	@Override
	public void onDraw(Painter p) {
		// Flags map to selectedGun values as 1 goldGun, 2 hadBuyAT4, 3 hadBuyYanmo and 4
		// hadBuyShuangGuan. Slots are 126 apart in x, and the selected marker sits 45 right of and
		// 45 below the slot's "suo2" position, e.g. gun 2 uses (146, 80) and (191, 125). An owned
		// gun that is not selected draws nothing.
		if (ShopScreen.weaponMode) {
			if (GameState.hadBuyAT4) {
				if (ShopScreen.selectedGun == 2) {
					p.drawImageSized(Engine.lookup("zhuangBeing"), 191, 125, 0.5F, 0.5F, 1, 1, 0, -1);
				}
			} else {
				p.drawImageSized(Engine.lookup("suo2"), 146, 80, 0.5F, 0.5F, 1, 1, 0, -1);
			}

			if (GameState.hadBuyYanmo) {
				if (ShopScreen.selectedGun == 3) {
					p.drawImageSized(Engine.lookup("zhuangBeing"), 317, 125, 0.5F, 0.5F, 1, 1, 0, -1);
				}
			} else {
				p.drawImageSized(Engine.lookup("suo2"), 272, 80, 0.5F, 0.5F, 1, 1, 0, -1);
			}

			if (GameState.goldGun) {
				if (ShopScreen.selectedGun == 1) {
					p.drawImageSized(Engine.lookup("zhuangBeing"), 65, 125, 0.5F, 0.5F, 1, 1, 0, -1);
				}
			} else {
				p.drawImageSized(Engine.lookup("suo2"), 20, 80, 0.5F, 0.5F, 1, 1, 0, -1);
			}

			if (GameState.hadBuyShuangGuan) {
				if (ShopScreen.selectedGun == 4) {
					p.drawImageSized(Engine.lookup("zhuangBeing"), 443, 125, 0.5F, 0.5F, 1, 1, 0, -1);
				}
			} else {
				p.drawImageSized(Engine.lookup("suo2"), 398, 80, 0.5F, 0.5F, 1, 1, 0, -1);
			}
		}
	}

}
