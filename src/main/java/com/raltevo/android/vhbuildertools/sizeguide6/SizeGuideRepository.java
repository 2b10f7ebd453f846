package com.raltevo.android.vhbuildertools.sizeguide6;

/**
 * Declares no members, so implementations are not held to any contract.
 */
public interface SizeGuideRepository {
}
