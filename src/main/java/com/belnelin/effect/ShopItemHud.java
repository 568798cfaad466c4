/*
 * Draws the shop's item counts and the highlight frame for the selected item. The counts appear
 * only while propsShown is set, but the "liangKuang" frame depends on selectedItem alone, so it
 * can show without them.
 */
package com.belnelin.effect;

import com.game.scene.ShopScreen;
import com.core.game.beach.GameState;
import com.t3.t3opengl.Engine;
import com.t3.ui.Painter;
import com.t3.ui.PassiveWidget;

public class ShopItemHud extends PassiveWidget {

	public ShopItemHud(float x, float y, float width, float height,
			float pivotX, float pivotY) {
		super(x, y, width, height, pivotX, pivotY);
	}

	@Override
	public void onUpdate() {

	}

	@Override
	public void onDraw(Painter p) {
		if (ShopScreen.propsShown) {
			// Each count sits 30 right of and 30 above its slot's highlight position, e.g.
			// medikitCount at (95, 88) for the slot at (65, 118).
			p.drawNumber(Engine.lookup("numberN"), 95, 88, 0, 0.5F, 1, 1, 0,
					GameState.medikitCount, 0, -1);

			p.drawNumber(Engine.lookup("numberN"), 221, 88, 0, 0.5F, 1, 1, 0,
					GameState.shouLeiCount, 0, -1);

			p.drawNumber(Engine.lookup("numberN"), 347, 88, 0, 0.5F, 1, 1, 0,
					GameState.armorCount, 0, -1);

			p.drawNumber(Engine.lookup("numberN"), 473, 88, 0, 0.5F, 1, 1, 0,
					GameState.fireHelpCount, 0, -1);

			p.drawNumber(Engine.lookup("numberN"), 95, 210, 0, 0.5F, 1, 1, 0,
					GameState.fireFightCount, 0, -1);
		}

		// Several values share a slot: 0 and 7 use (65, 118), 4 and 8 use (191, 118), 3 and 5 use
		// (317, 118), 2 and 6 use (443, 118), and 1 alone uses (65, 240). Any other value draws no
		// frame.
		if (ShopScreen.selectedItem == 0) {
			p.drawImageSized(Engine.lookup("liangKuang"), 65, 118, 0.5F, 0.5F, 1, 1, 0, -1);
		} else if (ShopScreen.selectedItem == 1) {
			p.drawImageSized(Engine.lookup("liangKuang"), 65, 240, 0.5F, 0.5F, 1, 1, 0, -1);
		} else if (ShopScreen.selectedItem == 2) {
			p.drawImageSized(Engine.lookup("liangKuang"), 443, 118, 0.5F, 0.5F, 1, 1, 0, -1);
		} else if (ShopScreen.selectedItem == 3) {
			p.drawImageSized(Engine.lookup("liangKuang"), 317, 118, 0.5F, 0.5F, 1, 1, 0, -1);
		} else if (ShopScreen.selectedItem == 4) {
			p.drawImageSized(Engine.lookup("liangKuang"), 191, 118, 0.5F, 0.5F, 1, 1, 0, -1);
		} else if (ShopScreen.selectedItem == 5) {
			p.drawImageSized(Engine.lookup("liangKuang"), 317, 118, 0.5F, 0.5F, 1, 1, 0, -1);
		}else if(ShopScreen.selectedItem == 6){
			p.drawImageSized(Engine.lookup("liangKuang"), 443, 118, 0.5F, 0.5F, 1, 1, 0, -1);
		}else if(ShopScreen.selectedItem == 7){
			p.drawImageSized(Engine.lookup("liangKuang"), 65, 118, 0.5F, 0.5F, 1, 1, 0, -1);
		}else if(ShopScreen.selectedItem == 8){
			p.drawImageSized(Engine.lookup("liangKuang"), 191, 118, 0.5F, 0.5F, 1, 1, 0, -1);
		}
	}

}
