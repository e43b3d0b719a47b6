/*
 * Applies energy gains and hits to the shared Game fields, behaving differently depending on
 * whether the mission is in energy mode.
 */
package com.nortevel.vrun.game;

import com.nortevel.game.global.Constants;
import com.nortevel.game.sound.SoundManager;
import com.nortevel.vrun.GameActivity;

public class LifeContral {
	public Game _game;

	public LifeContral(Game game) {
		_game = game;
	}

	/**
	 * In energy mode, energy is capped at ENERGY_FULL_NUM. Otherwise, going past that value resets
	 * energy to 0 and grants a life; above 3 lives, that life is taken back and 2000 points are
	 * given instead, or 4000 for a super boy.
	 */
	public void energyUp(int energy) {
		_game._energy += energy;

		if (_game.getMission().isEnergyMode) {
			if (_game._energy > Constants.ENERGY_FULL_NUM)
				_game._energy = Constants.ENERGY_FULL_NUM;
		} else {
			if (_game._energy > Constants.ENERGY_FULL_NUM) {
				_game._energy = 0;
				_game._live += 1;
				_game._achieve.addCollect(Achievement.Type.Bonus);
				GameActivity._soundMng
						.playSoundEffect(SoundManager.Type.Bonus);
				if (_game._live > 3) {
					_game._live -= 1;
					_game._gamescore += 2000;
					if (_game._issuperboy)
						_game._gamescore += 2000;
					_game.speAdd(0, 0, Special.SCORE2k);// bonus image
				} else
					_game.speAdd(0, 0, Special.LIFEUP);
			}
		}
	}

	public void lifeLost() {
		// In energy mode a hit costs 200 energy, floored at 0. Otherwise a life is lost, and
		// dropping below 0 flags game over; setting _live to -3 keeps later hits from flagging it
		// again.
		if (_game.getMission().isEnergyMode) {
			_game._energy -= 200;
			if (_game._energy < 0)
				_game._energy = 0;
		} else {
			_game._live -= 1;
			_game._achieve.setAchieveFailed(Achievement.Type.NoDieComplete);
			_game._mission.lifeLost();
			if (_game._live < 0 && _game._live > -3) {
				_game._isgameover = true;
				_game._live = -3;
			}
		}
	}
}
