/*
 * Builds and runs the shop scene, where the player picks a consumable or a weapon and buys it with
 * coins or through a named purchase event. onShow creates nine selectable item sprites in two tab
 * groups, two tab buttons, a buy sprite, navigation buttons and two full-screen layers. Selection
 * goes through static fields: each item handler writes selectedItem and sets the frames of all
 * nine sprites. onUpdate applies tab visibility once after each switch, and onDraw reads the tab
 * and selectedItem to place the buy sprite and draw the matching description every frame.
 * Purchases change GameState and, on one branch, Main.prefs.
 */
package com.game.scene;

import com.belnelin.effect.ShopItemHud;
import com.belnelin.effect.LockOverlay;
import com.core.game.beach.GameState;
import com.core.game.beach.Main;
import com.t3.t3opengl.Engine;
import com.t3.t3opengl.Sprite;
import com.t3.ui.AnimatedSprite;
import com.t3.ui.Button;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

public class ShopScreen extends Scene {
	/**
	 * Cost of the last selected consumable; only the coin check in the buy handler reads it, and
	 * onShow resets it to 0.
	 */
	int price;

	/**
	 * Tab state: the weapon and prop tab buttons always set these two flags to opposite values,
	 * and onUpdate and onDraw branch on them.
	 */
	public static boolean weaponMode;
	/**
	 * Set by tab switches and by onShow and onShown; onUpdate consumes it once and clears it, so
	 * visibility calls run only after a change.
	 */
	public static boolean refreshPending;
	public static boolean propsShown;

	LockOverlay backgroundLayer;
	ShopItemHud overlayLayer;

	/**
	 * Set when a coin purchase fails; onUpdate counts coinShortageTimer up while it is true and
	 * clears both after 100 updates.
	 */
	boolean coinShortage = false;
	public static int coinShortageTimer;
	// 0 medikit, 1 air fight, 2 fire help, 3 armor, 4 AT-4, 5 rocket, 6 double gun, 7 gold M134, 8 grenade, 100 none
	public static int selectedItem;
	/**
	 * Which owned weapon is toggled on: 0 none, 1 gold M134, 2 AT-4, 3 rocket, 4 double gun, each
	 * paired with GameState.gunStyle 2 to 5, or 1 when toggled off.
	 */
	public static int selectedGun;
	int frameCounter = 0;


	/**
	 * Static so the anonymous handlers of every sprite can reset the frames of the others; onShow
	 * replaces all of them each time the scene is shown.
	 */
	public static AnimatedSprite medikitButton;
	public static AnimatedSprite armorButton;
	public static AnimatedSprite buyButton;
	public static AnimatedSprite airFightButton;
	public static AnimatedSprite fireHelpButton;
	public static AnimatedSprite m134Button;
	public static AnimatedSprite gun3Button;
	public static AnimatedSprite rocketButton;
	public static AnimatedSprite doubleFightButton;
	public static AnimatedSprite shouLeiButton;



	public ShopScreen(String name) {
		super(name);
	}


	@Override
	public void onShow() {
		coinShortageTimer = 0;
		coinShortage = false;
		propsShown = false;
		weaponMode = true;
		refreshPending = true;
		frameCounter = 0;
		price = 0;
		selectedGun = 0;
		Sprite[] frames1 = {
				Engine.lookup("M134_01"), Engine.lookup("M134_02")
		};
		// The four weapon sprites share their positions with four consumable sprites (65, 191, 317
		// and 443 at y 118); only the tab visibility calls in onUpdate keep the pairs apart.
		m134Button = new AnimatedSprite(65, 118, frames1) {
			@Override
			public void onFrameChanged(int frame) {
				Engine.settings.playSound("soundBtn");
				m134Button.setFrame(1);
				armorButton.setFrame(0);
				airFightButton.setFrame(0);
				fireHelpButton.setFrame(0);
				medikitButton.setFrame(0);
				doubleFightButton.setFrame(0);
				gun3Button.setFrame(0);
				rocketButton.setFrame(0);
				shouLeiButton.setFrame(0);
				selectedItem = 7;
				// Only an owned gun can be equipped, and a second tap unequips it. Example:
				// selectedGun 0 gives 1 and gunStyle 2; tapping again gives 0 and gunStyle 1.
				if (GameState.goldGun) {
					if (selectedGun != 1) {
						selectedGun = 1;
						GameState.gunStyle = 2;
					} else {
						GameState.gunStyle = 1;
						selectedGun = 0;
					}
				}
			}
		};
		addChild(m134Button);

		Sprite[] frames2 = {
				Engine.lookup("gun3_1"), Engine.lookup("gun3_2"),
		};
		gun3Button = new AnimatedSprite(191, 118, frames2) {
			@Override
			public void onFrameChanged(int frame) {
				Engine.settings.playSound("soundBtn");
				gun3Button.setFrame(1);
				m134Button.setFrame(0);
				armorButton.setFrame(0);
				airFightButton.setFrame(0);
				fireHelpButton.setFrame(0);
				medikitButton.setFrame(0);
				rocketButton.setFrame(0);
				doubleFightButton.setFrame(0);
				shouLeiButton.setFrame(0);
				selectedItem = 4;
				// Switching from another owned gun also works: with selectedGun 1, an owned AT-4
				// makes it 2 and gunStyle 3 directly.
				if (GameState.hadBuyAT4) {
					if (selectedGun != 2) {
						selectedGun = 2;
						GameState.gunStyle = 3;
					} else {
						GameState.gunStyle = 1;
						selectedGun = 0;
					}
				}
			}
		};
		addChild(gun3Button);
		Sprite[] frames3 = {
				Engine.lookup("rocketYY_01"), Engine.lookup("rocketYY_02"),
		};
		rocketButton = new AnimatedSprite(317, 118, frames3) {
			@Override
			public void onFrameChanged(int frame) {
				Engine.settings.playSound("soundBtn");
				rocketButton.setFrame(1);
				m134Button.setFrame(0);
				armorButton.setFrame(0);
				airFightButton.setFrame(0);
				fireHelpButton.setFrame(0);
				doubleFightButton.setFrame(0);
				medikitButton.setFrame(0);
				gun3Button.setFrame(0);
				shouLeiButton.setFrame(0);
				selectedItem = 5;

				// Same toggle as the other weapons, with selectedGun 3 and gunStyle 4.
				if (GameState.hadBuyYanmo) {
					if (selectedGun != 3) {
						selectedGun = 3;
						GameState.gunStyle = 4;
					} else {
						GameState.gunStyle = 1;
						selectedGun = 0;
					}
				}
			}
		};
		addChild(rocketButton);
		Sprite[] frames4 = {
				Engine.lookup("doubleFight_1"), Engine.lookup("doubleFight_2"),
		};
		doubleFightButton = new AnimatedSprite(443, 118, frames4) {
			@Override
			public void onFrameChanged(int frame) {
				Engine.settings.playSound("soundBtn");
				rocketButton.setFrame(0);
				gun3Button.setFrame(0);
				m134Button.setFrame(0);
				armorButton.setFrame(0);
				airFightButton.setFrame(0);
				fireHelpButton.setFrame(0);
				medikitButton.setFrame(0);
				doubleFightButton.setFrame(1);
				shouLeiButton.setFrame(0);
				selectedItem = 6;

				// Same toggle, with selectedGun 4 and gunStyle 5.
				if (GameState.hadBuyShuangGuan) {
					if (selectedGun != 4) {
						selectedGun = 4;
						GameState.gunStyle = 5;
					} else {
						GameState.gunStyle = 1;
						selectedGun = 0;
					}
				}
			}
		};
		addChild(doubleFightButton);
		Sprite[] frames5 = {
				Engine.lookup("medikit_01"), Engine.lookup("medikit_02"),
		};
		// Consumable sprites set price along with selectedItem, because the coin branch of the buy
		// handler charges whatever price holds at the time.
		medikitButton = new AnimatedSprite(65, 118, frames5) {
			@Override
			public void onFrameChanged(int frame) {
				Engine.settings.playSound("soundBtn");

				m134Button.setFrame(0);
				armorButton.setFrame(0);
				airFightButton.setFrame(0);
				fireHelpButton.setFrame(0);
				medikitButton.setFrame(1);
				doubleFightButton.setFrame(0);
				gun3Button.setFrame(0);
				rocketButton.setFrame(0);

				// Medikit costs 500 coins; for example, with 600 coins a buy leaves 100 and one
				// more medikit.
				price = 500;
				shouLeiButton.setFrame(0);
				selectedItem = 0;
			}
		};
		addChild(medikitButton);


		Sprite[] frames6 = {
				Engine.lookup("shop_shouLei"), Engine.lookup("shop_shouLei2"),
		};
		shouLeiButton = new AnimatedSprite(191, 118, frames6) {
			@Override
			public void onFrameChanged(int frame) {
				Engine.settings.playSound("soundBtn");

				m134Button.setFrame(0);
				armorButton.setFrame(0);
				airFightButton.setFrame(0);
				fireHelpButton.setFrame(0);
				medikitButton.setFrame(0);
				doubleFightButton.setFrame(0);
				gun3Button.setFrame(0);
				rocketButton.setFrame(0);

				// Grenade costs 150 coins.
				price = 150;
				shouLeiButton.setFrame(1);
				selectedItem = 8;
			}
		};
		addChild(shouLeiButton);
		Sprite[] frames7 = {
				Engine.lookup("ammor_1"), Engine.lookup("ammor_2"),
		};
		armorButton = new AnimatedSprite(317, 118, frames7) {
			@Override
			public void onFrameChanged(int frame) {
				Engine.settings.playSound("soundBtn");

				m134Button.setFrame(0);
				armorButton.setFrame(1);
				airFightButton.setFrame(0);
				fireHelpButton.setFrame(0);
				medikitButton.setFrame(0);
				doubleFightButton.setFrame(0);
				gun3Button.setFrame(0);
				rocketButton.setFrame(0);

				// Armor costs 300 coins.
				price = 300;
				shouLeiButton.setFrame(0);
				selectedItem = 3;
			}
		};
		addChild(armorButton);
		Sprite[] frames8 = {
				Engine.lookup("fireHelp_1"), Engine.lookup("fireHelp_2"),
		};
		fireHelpButton = new AnimatedSprite(443, 118, frames8) {
			@Override
			public void onFrameChanged(int frame) {
				Engine.settings.playSound("soundBtn");

				m134Button.setFrame(0);
				armorButton.setFrame(0);
				airFightButton.setFrame(0);
				fireHelpButton.setFrame(1);
				medikitButton.setFrame(0);
				doubleFightButton.setFrame(0);
				gun3Button.setFrame(0);
				rocketButton.setFrame(0);
				// The buy handler puts item 2 in the weapon branch, so this price does not reach
				// the coin check.
				price = 500;
				shouLeiButton.setFrame(0);
				selectedItem = 2;
			}
		};

		addChild(fireHelpButton);
		Sprite[] frames9 = {
				Engine.lookup("airFight_01"), Engine.lookup("airFight_02"),
		};
		// The only sprite on the second row at y 240; it shares the prop tab with the four
		// consumables above it.
		airFightButton = new AnimatedSprite(65, 240, frames9) {
			@Override
			public void onFrameChanged(int frame) {
				Engine.settings.playSound("soundBtn");

				m134Button.setFrame(0);
				armorButton.setFrame(0);
				airFightButton.setFrame(1);
				fireHelpButton.setFrame(0);
				medikitButton.setFrame(0);
				doubleFightButton.setFrame(0);
				gun3Button.setFrame(0);
				rocketButton.setFrame(0);
				// As with fire help, item 1 goes to the purchase event path rather than the coin
				// check.
				price = 300;
				shouLeiButton.setFrame(0);
				selectedItem = 1;
			}
		};
		addChild(airFightButton);
		// The tab buttons clear the selection to 100, so no description or item-specific buy
		// placement stays from the other tab.
		addChild(new Button(710, 200, Engine.lookup("weapenBtn")) {
			@Override
			public void onTick(int tick) {
				refreshPending = true;
				weaponMode = true;
				propsShown = false;
				selectedItem = 100;
			}
		});
		addChild(new Button(740, 250, Engine.lookup("propBtn")) {
			@Override
			public void onTick(int tick) {
				refreshPending = true;
				weaponMode = false;
				propsShown = true;
				selectedItem = 100;
			}
		});
		Sprite[] frames10 = {
				Engine.lookup("buyBtnn"), };
		// A single-frame sprite whose handler does the buying. onDraw moves it with setPivot for
		// selections that have a buy path.
		buyButton = new AnimatedSprite(317, 118, frames10) {
			@Override
			public void onFrameChanged(int frame) {
				Engine.settings.playSound("soundBtn");
				// Only the exact strings "false" and "true" lead anywhere. With any other value
				// the buy tap plays the sound and does nothing else. The "false" path writes coins
				// and item counts to prefs. The "true" path first requires GameState.hadBuyGame and
				// changes them in memory only. Weapon ownership flags are written to prefs on both
				// paths.
				if (Main.yingJiFeiDian.equals("false")) {
					// Consumables are paid with coins
					if (selectedItem != 4 && selectedItem != 5
							&& selectedItem != 6 && selectedItem != 7 && selectedItem != 1 && selectedItem != 2) {
						// Example: with 400 coins and armor at 300, this leaves 100 coins and
						// saves both values. With 200 coins nothing is charged, and the shortage
						// notice starts instead.
						if (GameState.coinNum >= price) {
							GameState.coinNum -= price;
							Main.prefs.save("coinNum", GameState.coinNum);
							if (selectedItem == 0) {
								GameState.medikitCount++;
								Main.prefs.save("nummedikit", GameState.medikitCount);
							} else if (selectedItem == 3) {
								GameState.armorCount++;
								Main.prefs.save("numarmor", GameState.armorCount);
							} else if (selectedItem == 8) {
								GameState.shouLeiCount++;
								Main.prefs.save("numShouLei", GameState.shouLeiCount);
							}
						} else {
							// Only the flag is set here; onUpdate times it out and onDraw shows
							// the notice, on the prop tab only.
							coinShortage = true;
						}
					} else {
						// Items 1, 2, 4, 5, 6 and 7 never cost coins. A weapon already owned only
						// dispatches the owned event.
						if (selectedItem == 4) {
							if (!GameState.hadBuyAT4) {
								// With secondHint "0" a named purchase event is dispatched and the
								// ownership flag is left to its handler. With "1" ownership is
								// granted and saved here. Any other value does nothing.
								if (Main.secondHint.equals("0")) {
									Engine.dispatchEvent("购买AT-4火箭筒");
								} else if (Main.secondHint.equals("1")) {
									GameState.hadBuyAT4 = true;
									Main.prefs.save("hadBuyAT4", GameState.hadBuyAT4);
								}
							} else {
								Engine.dispatchEvent("已购买");
							}
						} else if (selectedItem == 5) {
							if (!GameState.hadBuyYanmo) {
								if (Main.secondHint.equals("0")) {
									Engine.dispatchEvent("购买炎魔火箭筒");
								} else if (Main.secondHint.equals("1")) {
									GameState.hadBuyYanmo = true;
									Main.prefs.save("hadBuyYanmo", GameState.hadBuyYanmo);
								}
							} else {
								Engine.dispatchEvent("已购买");
							}
						} else if (selectedItem == 6) {
							if (!GameState.hadBuyShuangGuan) {
								if (Main.secondHint.equals("0")) {
									Engine.dispatchEvent("购买双管机炮");
								} else if (Main.secondHint.equals("1")) {
									GameState.hadBuyShuangGuan = true;
									Main.prefs.save("hadBuyShuangGuan", GameState.hadBuyShuangGuan);
								}
							} else {
								Engine.dispatchEvent("已购买");
							}
						} else if (selectedItem == 7) {
							if (!GameState.goldGun) {
								if (Main.secondHint.equals("0")) {
									Engine.dispatchEvent("购买黄金M134");
								} else if (Main.secondHint.equals("1")) {
									GameState.goldGun = true;
									Main.prefs.save("goldGun", GameState.goldGun);
								}
							} else {
								Engine.dispatchEvent("已购买");
							}
						} else if (selectedItem == 1 || selectedItem == 2) {
							// Items 1 and 2 share one path: each grant adds 5 to both fire
							// counters, and neither counter is written to prefs here.
							if (Main.secondHint.equals("0")) {
								Engine.dispatchEvent("购买火力支援");
							} else if (Main.secondHint.equals("1")) {
								GameState.fireFightCount += 5;
								GameState.fireHelpCount += 5;
							}
						}
					}
				} else if (Main.yingJiFeiDian.equals("true")) {
					// Apart from the hadBuyGame gate, this mirrors the "false" branch. Coins and
					// consumable counts change only in memory, while weapon flags are still saved.
					if (GameState.hadBuyGame) {
						if (selectedItem != 4 && selectedItem != 5
								&& selectedItem != 6 && selectedItem != 7 && selectedItem != 1 && selectedItem != 2) {
							if (GameState.coinNum >= price) {
								GameState.coinNum -= price;
								if (selectedItem == 0) {
									GameState.medikitCount++;
								} else if (selectedItem == 3) {
									GameState.armorCount++;
								} else if (selectedItem == 8) {
									GameState.shouLeiCount++;
								}
							} else {
								coinShortage = true;
							}
						} else {
							if (selectedItem == 4) {
								if (!GameState.hadBuyAT4) {
									if (Main.secondHint.equals("0")) {
										Engine.dispatchEvent("购买AT-4火箭筒");
									} else if (Main.secondHint.equals("1")) {
										GameState.hadBuyAT4 = true;
										Main.prefs.save("hadBuyAT4", GameState.hadBuyAT4);
									}
								} else {
									Engine.dispatchEvent("已购买");
								}
							} else if (selectedItem == 5) {
								if (!GameState.hadBuyYanmo) {
									if (Main.secondHint.equals("0")) {
										Engine.dispatchEvent("购买炎魔火箭筒");
									} else if (Main.secondHint.equals("1")) {
										GameState.hadBuyYanmo = true;
										Main.prefs.save("hadBuyYanmo", GameState.hadBuyYanmo);
									}
								} else {
									Engine.dispatchEvent("已购买");
								}
							} else if (selectedItem == 6) {
								if (!GameState.hadBuyShuangGuan) {
									if (Main.secondHint.equals("0")) {
										Engine.dispatchEvent("购买双管机炮");
									} else if (Main.secondHint.equals("1")) {
										GameState.hadBuyShuangGuan = true;
										Main.prefs.save("hadBuyShuangGuan", GameState.hadBuyShuangGuan);
									}
								} else {
									Engine.dispatchEvent("已购买");
								}
							} else if (selectedItem == 7) {
								if (!GameState.goldGun) {
									if (Main.secondHint.equals("0")) {
										Engine.dispatchEvent("购买黄金M134");
									} else if (Main.secondHint.equals("1")) {
										GameState.goldGun = true;
										Main.prefs.save("goldGun", GameState.goldGun);
									}
								} else {
									Engine.dispatchEvent("已购买");
								}
							} else if (selectedItem == 1 || selectedItem == 2) {
								if (Main.secondHint.equals("0")) {
									Engine.dispatchEvent("购买火力支援");
								} else if (Main.secondHint.equals("1")) {
									GameState.fireFightCount += 5;
									GameState.fireHelpCount += 5;
								}
							}
						}
					} else {
						// Without hadBuyGame, every item choice ends in this single event.
						Engine.dispatchEvent("游戏尚未激活");
					}
				}
			}

		};
		addChild(buyButton);
		// Its placement per selection comes from onDraw, which runs setShown or setHidden on it
		// and moves it each frame.
		buyButton.setHidden(false);

		addChild(new Button(700, 460, Engine.lookup("GoFight")) {
			@Override
			public void onTick(int tick) {
				Engine.settings.playSound("soundBtn");
				// Leaves for the next scene and sets shopSlideOut to 1 before the particle array
				// is emptied.
				replaceScene("shop_0");
				GameState.shopSlideOut = 1;
				// Clears only the first capacity entries; capacity itself is left unchanged.
				for (int i = 0; i < GameState.particleSystem.capacity; i++) {
					if (GameState.particleSystem.particles[i] != null) {
						GameState.particleSystem.particles[i] = null;
					}
				}
			}
		});
		addChild(new Button(50, 460, Engine.lookup("returnBtn")) {
			@Override
			public void onTick(int tick) {
				Engine.settings.playSound("soundBtn");
				// Returns to the level selection scene without touching any shop state.
				replaceScene("guanqia_0");
			}
		});
		// Both layers cover the full 800 by 480 area and are added after every button.
		backgroundLayer = new LockOverlay(0, 0, 800, 480, 0, 0);
		this.addChild(backgroundLayer);
		overlayLayer = new ShopItemHud(0, 0, 800, 480, 0, 0);
		this.addChild(overlayLayer);
		// Gives all nine item sprites the same initial state. The first onUpdate, which runs with
		// refreshPending true and the weapon tab set, then splits them by tab.
		medikitButton.setHidden(false);
		shouLeiButton.setHidden(false);
		armorButton.setHidden(false);
		airFightButton.setHidden(false);
		fireHelpButton.setHidden(false);
		m134Button.setHidden(false);
		gun3Button.setHidden(false);
		rocketButton.setHidden(false);
		doubleFightButton.setHidden(false);
	}

	@Override
	public void onUpdate() {
		// Runs once per update: 100 updates after a failed purchase the notice ends and the timer
		// restarts from 0. A new failure during the count leaves the timer running.
		if (coinShortage) {
			coinShortageTimer++;
			if (coinShortageTimer >= 100) {
				coinShortage = false;
				coinShortageTimer = 0;
			}
		}

		// Apply the button visibility of the selected tab once after a switch
		if (refreshPending) {
			refreshPending = false;
			// The prop tab calls setHidden(false) on the four weapon sprites and setShown(false)
			// on the five consumable sprites. The weapon branch below makes the opposite calls,
			// and only one branch runs, because the tab buttons keep the flags exclusive.
			if (propsShown) {
				m134Button.setHidden(false);
				gun3Button.setHidden(false);
				rocketButton.setHidden(false);
				doubleFightButton.setHidden(false);
				medikitButton.setShown(false);
				shouLeiButton.setShown(false);
				armorButton.setShown(false);
				airFightButton.setShown(false);
				fireHelpButton.setShown(false);
			}
			if (weaponMode) {
				medikitButton.setHidden(false);
				shouLeiButton.setHidden(false);
				armorButton.setHidden(false);
				airFightButton.setHidden(false);
				fireHelpButton.setHidden(false);
				m134Button.setShown(false);
				gun3Button.setShown(false);
				rocketButton.setShown(false);
				doubleFightButton.setShown(false);
			}
		}
	}

	@Override
	public void onPaused() {
		Engine.settings.pauseMusic("menu");
	}

	@Override
	public void onHiding() {
		// Returns all nine item sprites to the state onShow started them in, so a later showing
		// begins from the same point.
		medikitButton.setHidden(false);
		shouLeiButton.setHidden(false);
		armorButton.setHidden(false);
		airFightButton.setHidden(false);
		fireHelpButton.setHidden(false);
		m134Button.setHidden(false);
		gun3Button.setHidden(false);
		rocketButton.setHidden(false);
		doubleFightButton.setHidden(false);
	}

	@Override
	public void onResumed() {
		Engine.settings.playMusic("menu");
	}

	@Override
	public void onShown() {
		medikitButton.setHidden(false);
		shouLeiButton.setHidden(false);
		armorButton.setHidden(false);
		airFightButton.setHidden(false);
		fireHelpButton.setHidden(false);
		m134Button.setHidden(false);
		gun3Button.setHidden(false);
		rocketButton.setHidden(false);
		doubleFightButton.setHidden(false);
		// Starts the menu music only if it is not already playing, so it does not restart when
		// coming back from a scene that kept it running.
		if (!Engine.settings.getPlayer("menu").isPlaying()) {
			Engine.settings.playMusic("menu");
		}

		// Each showing starts on the weapon tab with no selection. refreshPending makes the next
		// onUpdate reapply tab visibility.
		selectedItem = 100;
		propsShown = false;
		weaponMode = true;
		refreshPending = true;
	}

	@Override
	public void onActionEnd(int action) {

	}


	@Override
	public boolean onTouchMove(int index, float x, float y) {
		return false;
	}


	@Override
	public boolean onTouchDown(int index, float x, float y) {
		// Every touch clears selectedItem to 100 and returns false without consuming the event.
		selectedItem = 100;
		return false;
	}


	@Override
	public boolean onTouchUp(int aEvent, float aX, float aY) {
		return false;
	}


	@Override
	public void onDraw(Painter painter) {
		// The background is anchored at its left middle (pivot 0, 0.5), so y 240 centers it
		// vertically on the 480-high screen.
		painter.drawImageSized(Engine.lookup("shop_back"), 0, 240, 0f, .5f, 1f, 1f, 0f, 0xffffffff);
		painter.drawImageSized(Engine.lookup("menu_kuang"), 0, 0, 0f, 0f, 1f, 1f, 0f, 0xffffffff);
		painter.drawImageSized(Engine.lookup("zi_buji"), 600, 40, .5f, .5f, 1f, 1f, 0f, 0xffffffff);

		painter.drawImageSized(Engine.lookup("coin_solt_shop"), 75, 22, .5f, .5f, .55f, 1f, 0f, 0xffffffff);
		// Draws the current coin count, starting near the coin slot.
		painter.drawNumber(Engine.lookup("numberN"), 60, 22, .1f, .5f, 1f, 1f, 0f, GameState.coinNum, 0f, 0xffffffff);

		painter.drawImageSized(Engine.lookup("tag"), 60 - 23, 24, .5f, .5f, 1f, 1f, 0f, 0xffffffff);
		// The five consumable and fire-support items get the buy sprite at (344, 360). Any other
		// selection, including 100, gets setHidden(false) instead.
		if (propsShown) {
			if (selectedItem == 0 || selectedItem == 8 || selectedItem == 3 || selectedItem == 2 || selectedItem == 1) {
				buyButton.setShown(false);
				buyButton.setPivot(430 - 86, 480 - 120);
			} else {
				buyButton.setHidden(false);
			}

			// Description images on this tab are centered at x 340; weapon descriptions below use
			// x 400.
			if (selectedItem == 0) {
				painter.drawImageSized(Engine.lookup("introuceMedicit"), 800 - 460, 300, .5f, .5f, 1f, 1f, 0f, 0xffffffff);
			} else if (selectedItem == 8) {
				painter.drawImageSized(Engine.lookup("introuceShouLei"), 800 - 460, 300, .5f, .5f, 1f, 1f, 0f, 0xffffffff);
			} else if (selectedItem == 3) {
				painter.drawImageSized(Engine.lookup("introuceArmor"), 800 - 460, 300, .5f, .5f, 1f, 1f, 0f, 0xffffffff);
			} else if (selectedItem == 2) {
				painter.drawImageSized(Engine.lookup("introuceFireHelp"), 800 - 460, 300, .5f, .5f, 1f, 1f, 0f, 0xffffffff);
			} else if (selectedItem == 1) {
				painter.drawImageSized(Engine.lookup("introuceFireFight"), 800 - 460, 300, .5f, .5f, 1f, 1f, 0f, 0xffffffff);
			}
			if (coinShortage) {
				painter.drawImageSized(Engine.lookup("needMoreCoin"), 800 - 400, 240, .5f, .5f, 1f, 1f, 0f, 0xffffffff);
			}
		} else if (weaponMode) {
			// A weapon gets the buy sprite at (390, 370) only while it is not yet owned. Owned
			// weapons and other selections call setHidden(false), which matches the owned-event
			// path in the buy handler.
			if (selectedItem == 4) {
				if (!GameState.hadBuyAT4) {
					buyButton.setShown(false);
					buyButton.setPivot(780 - 390, 480 - 110);
				} else {
					buyButton.setHidden(false);
				}
			} else if (selectedItem == 5) {
				if (!GameState.hadBuyYanmo) {
					buyButton.setShown(false);
					buyButton.setPivot(780 - 390, 480 - 110);
				} else {
					buyButton.setHidden(false);
				}
			} else if (selectedItem == 6) {
				if (!GameState.hadBuyShuangGuan) {
					buyButton.setShown(false);
					buyButton.setPivot(780 - 390, 480 - 110);
				} else {
					buyButton.setHidden(false);
				}
			} else if (selectedItem == 7) {
				if (!GameState.goldGun) {
					buyButton.setShown(false);
					buyButton.setPivot(780 - 390, 480 - 110);
				} else {
					buyButton.setHidden(false);
				}
			} else {
				buyButton.setHidden(false);
			}

			// Descriptions are drawn whether or not the weapon is owned. Selections outside 4 to 7
			// draw none.
			if (selectedItem == 7) {
				painter.drawImageSized(Engine.lookup("introuceGoldM134"), 800 - 400, 300, .5f, .5f, 1f, 1f, 0f, 0xffffffff);//金色134
			} else if (selectedItem == 4) {
				painter.drawImageSized(Engine.lookup("introuceAT_4"), 800 - 400, 300, .5f, .5f, 1f, 1f, 0f, 0xffffffff);
			} else if (selectedItem == 5) {
				painter.drawImageSized(Engine.lookup("introuceYanLong"), 800 - 400, 300, .5f, .5f, 1f, 1f, 0f, 0xffffffff);
			} else if (selectedItem == 6) {
				painter.drawImageSized(Engine.lookup("introuceDouble"), 800 - 400, 300, .5f, .5f, 1f, 1f, 0f, 0xffffffff);
			}
		}
	}

}
