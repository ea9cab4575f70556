/*
 * Empty event; MainActivity posts it whenever the home page becomes visible.
 */
package com.lanvaren.bestrecruitment.event;

public class HomeEvent {
}
