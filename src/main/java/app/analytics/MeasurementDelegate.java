/*
 * Adapts a zzdv to the zzky interface: each override passes its arguments unchanged to the
 * delegate field and returns whatever the delegate returns, so behaviour, threading and exceptions
 * all come from the zzdv.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdv;
import com.google.android.gms.measurement.internal.zzjg;
import com.google.android.gms.measurement.internal.zzjj;
import com.google.android.gms.measurement.internal.zzky;

import java.util.List;
import java.util.Map;

/** Forwards every call to the wrapped zzdv. */
public final class MeasurementDelegate implements zzky {

  /**
   * Set once by the constructor and read by every override; it is public, so outside code can
   * reach the same zzdv directly.
   */
  public final zzdv delegate;

  /**
   * There is no null check here: a null delegate fails with a NullPointerException only when the
   * first method is called.
   */
  public MeasurementDelegate(zzdv delegate) {
    this.delegate = delegate;
  }

  @Override
  public final int zza(String origin) {
    return delegate.zza(origin);
  }

  @Override
  public final void zzb(String adUnitId) {
    delegate.zzb(adUnitId);
  }

  @Override
  public final void zzc(String adUnitId) {
    delegate.zzc(adUnitId);
  }

  /**
   * Each of these forwards to the delegate member of the same name.
   */
  @Override
  public final long zza() {
    return delegate.zza();
  }

  @Override
  public final String zzf() {
    return this.delegate.zzf();
  }

  @Override
  public final String zzg() {
    return delegate.zzg();
  }

  @Override
  public final String zzh() {
    return delegate.zzh();
  }

  @Override
  public final String zzi() {
    return delegate.zzi();
  }

  @Override
  public final Object zza(int testFlag) {
    return delegate.zza(testFlag);
  }

  /**
   * This has the same parameter list as zza(String, String, Bundle) below, and only the method
   * name tells the two apart, so each must keep forwarding to the delegate method of its own name.
   */
  @Override
  public final void zzb(String origin, String name, Bundle params) {
    delegate.zzb(origin, name, params);
  }

  @Override
  public final List zza(String origin, String name) {
    return delegate.zza(origin, name);
  }

  @Override
  public final void zzb(zzjj listener) {
    delegate.zzb(listener);
  }

  @Override
  public final Map zza(String origin, String name, boolean includeInternal) {
    return delegate.zza(origin, name, includeInternal);
  }

  @Override
  public final void zza(String userPropertyName, String clearEventName, Bundle clearEventParams) {
    delegate.zza(userPropertyName, clearEventName, clearEventParams);
  }

  @Override
  public final void zza(String origin, String name, Bundle params, long timestamp) {
    delegate.zza(origin, name, params, timestamp);
  }

  /**
   * zza and zzb each have a zzjj overload, and the two go to different delegate methods.
   */
  @Override
  public final void zza(zzjj listener) {
    delegate.zza(listener);
  }

  @Override
  public final void zza(Bundle conditionalUserProperty) {
    delegate.zza(conditionalUserProperty);
  }

  @Override
  public final void zza(zzjg interceptor) {
    delegate.zza(interceptor);
  }
}
