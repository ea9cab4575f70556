/*
 * Empty event posted after a one-shot location fix is saved.
 */
package com.lanvaren.bestrecruitment.event;

public class LocationEvent {
}
