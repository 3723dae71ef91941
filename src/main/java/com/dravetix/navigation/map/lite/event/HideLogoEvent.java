package com.dravetix.navigation.map.lite.event;

/** Asks the navigation views to hide the map logo and the app name again. */
public class HideLogoEvent {
}
