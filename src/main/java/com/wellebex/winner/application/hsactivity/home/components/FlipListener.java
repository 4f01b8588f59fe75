package com.wellebex.winner.application.hsactivity.home.components;

/**
 * Told when the user taps the advertisement shown in a GestureViewFliper.
 */
interface FlipListener {
	void launchAdvertisement();
}
