package com.brinerio.gsem;

import c.c.a.d.a_2;

/**
 * Declares no members, so all behaviour comes from a_2 unchanged.
 */
public class GlideAppModule extends a_2 {
}
