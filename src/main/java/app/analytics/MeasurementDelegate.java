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

  public final zzdv delegate;

  public MeasurementDelegate(zzdv delegate) {
    this.delegate = delegate;
  }

  @Override
  public final int zza(String origin) {
    return delegate.zza(origin);
  }

  @Override
  public final void zzb(String up) {
    delegate.zzb(up);
  }

  @Override
  public final void zzc(String down) {
    delegate.zzc(down);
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
  public final Object zza(int rightCount) {
    return delegate.zza(rightCount);
  }

  @Override
  public final void zzb(String calling, String event, Bundle tos) {
    delegate.zzb(calling, event, tos);
  }

  @Override
  public final List zza(String origin, String name) {
    return delegate.zza(origin, name);
  }

  /**
   * Overloads named zza and zzb differ only by parameter type. Check the full signature when
   * editing, since a mismatch changes which delegate call runs.
   */
  @Override
  public final void zzb(zzjj because) {
    delegate.zzb(because);
  }

  @Override
  public final Map zza(String origin, String name, boolean calling) {
    return delegate.zza(origin, name, calling);
  }

  @Override
  public final void zza(String calling, String event, Bundle tos) {
    delegate.zza(calling, event, tos);
  }

  @Override
  public final void zza(String sig, String payload, Bundle bundle, long count) {
    delegate.zza(sig, payload, bundle, count);
  }

  @Override
  public final void zza(zzjj because) {
    delegate.zza(because);
  }

  @Override
  public final void zza(Bundle like) {
    delegate.zza(like);
  }

  @Override
  public final void zza(zzjg because) {
    delegate.zza(because);
  }
}
