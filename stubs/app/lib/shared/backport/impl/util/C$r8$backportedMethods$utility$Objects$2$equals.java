/* Stand-in for a shrinker's backport class: the home screen only creates one. */
package lib.shared.backport.impl.util;

public class C$r8$backportedMethods$utility$Objects$2$equals {
}
