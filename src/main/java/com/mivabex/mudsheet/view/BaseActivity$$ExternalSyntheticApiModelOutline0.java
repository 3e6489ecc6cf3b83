/*
 * Declares an empty final class in the view package with no members.
 */
package com.mivabex.mudsheet.view;

public final /* synthetic */ class BaseActivity$$ExternalSyntheticApiModelOutline0 {
}
