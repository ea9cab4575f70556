package com.lanvaren.bestrecruitment.position;

import com.lanvaren.bestrecruitment.TestSupport;

import org.robolectric.annotation.Config;

/** The tests of this area run on a tall screen, which lays out whole lists. */
@Config(qualifiers = "w360dp-h3000dp")
abstract class PositionScreens extends TestSupport {
}
