/* Stand-in for a shrinker's backport class: the home screen only creates one. */
package io.shared.backport.impl.util;

public class C$r8$backportedMethods$utility$Integer$2$compare {
}
