/*
 * Pairs the given MlKitContext with a zzsh fetched from zzss.zzb("common") at construction; the
 * class has fields only and no behaviour.
 */
package app.mlkit;

import com.google.android.gms.internal.mlkit_common.zzsh;
import com.google.android.gms.internal.mlkit_common.zzss;

import com.google.mlkit.common.sdkinternal.MlKitContext;

public final class ModelHolder {
  public final zzsh commonHelper;
  public final MlKitContext delegate;

  public ModelHolder(MlKitContext delegate) {
    this.commonHelper = zzss.zzb("common");
    this.delegate = delegate;
  }

}
