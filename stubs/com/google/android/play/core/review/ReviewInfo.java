// Stand-in for Google Play in-app review (the Play Store app does that work).
package com.google.android.play.core.review;

public class ReviewInfo {
}
