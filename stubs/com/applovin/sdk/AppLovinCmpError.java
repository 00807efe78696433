// Stand-in for the AppLovin MAX SDK (an ad service).
package com.applovin.sdk;

public class AppLovinCmpError {
}
