package com.tortazo.threatmetrix.rl.tmxbehaviosecmodule;

import com.tortazo.threatmetrix.rl.crypto.LongStateMixer;
import com.tortazo.threatmetrix.rl.crypto.MaskSource;
import com.tortazo.threatmetrix.rl.crypto.SplitMixIntSource;
import com.tortazo.threatmetrix.rl.crypto.SlotRingSource;
import com.tortazo.threatmetrix.rl.crypto.StringDecoder;

public final class BuildConfig {
	public static final int BUILD_ID = 5;
	public static final String BUILD_TYPE;
	public static int checkBase;
	public static int checkStep;
	public static final boolean DEBUG = false;
	public static int expectedCheck;
	public static final String FULL_VERSION_NAME;
	public static final String LIBRARY_PACKAGE_NAME;
	public static final String THIRDPARTY_CUSTOMER;
	public static final String VERSION_NAME;

	static {
		BuildConfig.checkBase = 14;
		BuildConfig.checkStep = 1;
		LIBRARY_PACKAGE_NAME = StringDecoder.decodeWithThreeKeys("",
				(char) (SplitMixIntSource.next() ^ 0xc97d80b4), (char) (SplitMixIntSource.next() ^ 0xc97d802f),
				(char) (SplitMixIntSource.next() ^ 0xc97d80ef));
		BUILD_TYPE = StringDecoder.decodeWithThreeKeys("",
				(char) (LongStateMixer.next() ^ 0x669780f4), (char) (SplitMixIntSource.next() ^ 0xc97d80e3),
				(char) (SlotRingSource.next() ^ 0x3451d2ba));
		FULL_VERSION_NAME = StringDecoder.decodeWithThreeKeys("",
				(char) (MaskSource.next() ^ 0x7a881261), (char) (LongStateMixer.next() ^ 0x669780b6),
				(char) (MaskSource.next() ^ 0x7a88121a));
		THIRDPARTY_CUSTOMER = StringDecoder.decodeWithThreeKeys("", (char) (LongStateMixer.next() ^ 0x6697807f),
				(char) (LongStateMixer.next() ^ 0x66978041), (char) (LongStateMixer.next() ^ 0x669780dd));
		char c = (char) (SlotRingSource.next() ^ 0x3451d262);
		int i = SlotRingSource.next() ^ 0x3451d2b8;
		// Consistency check on the counters; when it does not hold they are reset
		boolean v0 = true;
		if ((BuildConfig.checkStep + BuildConfig.checkBase) * BuildConfig.checkBase % BuildConfig.getDivisor() == BuildConfig.expectedCheck) {
			v0 = false;
		}
		if (v0) {
			BuildConfig.checkBase = '\u0017';
			BuildConfig.expectedCheck = BuildConfig.getCheckSeed();
		}
		VERSION_NAME = StringDecoder.decodeWithTwoKeys("", c, (char) i);
	}

	public static int getCheckSeed() {
		return 0x34;
	}

	public static int getDivisor() {
		return 0x2;
	}
}
