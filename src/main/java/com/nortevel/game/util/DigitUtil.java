package com.nortevel.game.util;

public class DigitUtil {

	/**
	 * Writes the decimal digits of value at the end of digits.
	 * @return the index of the first digit; 0 gives one digit
	 */
	public static int intToDigits(int value, int[] digits) {
		int first = digits.length;
		do {
			digits[--first] = value % 10;
			value /= 10;
		} while (value > 0);
		return first;
	}
}
