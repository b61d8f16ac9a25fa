/* Stand-in for the ad library's model entity: the home screen only creates one. */
package io.shared.ads.core.data.model.impl.entity;

public class AdModel {
}
