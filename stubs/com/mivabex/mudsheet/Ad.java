package com.mivabex.mudsheet;

/**
 * Stand-in for the ad service. The screens only hold an Ad field and never call it, so this plain
 * empty class lets them compile and run without any ad network.
 */
public class Ad {
}
