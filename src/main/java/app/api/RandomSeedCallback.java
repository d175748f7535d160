/*
 * A callback whose constructor fixes a kind that call switches on. Each branch reads
 * AppHelper.random and returns; the default branch first calls toString on a non-null first
 * argument.
 */
package app.api;

import java.util.Random;

import app.config.AppHelper;

public final class RandomSeedCallback implements zi.a_2 {

	public final int kind;

	public RandomSeedCallback(int i) {
		kind = i;
	}

	@Override
	public final void call(Object[] args) {
		switch (kind) {
			case 0: {
				Random random = AppHelper.random;
				return;
			}
			case 1: {
				Random random = AppHelper.random;
				return;
			}
			default: {
				if (args != null && args.length > 0) {
					Object obj = args[0];
					if (obj != null) {
						obj.toString();
					}
				}
				Random random = AppHelper.random;
				return;
			}
		}

	}
}
