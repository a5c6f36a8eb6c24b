package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdq;
import com.google.android.gms.measurement.internal.zzir;
import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zzkk;

import java.util.List;
import java.util.Map;

/** Forwards every call to the wrapped zzdq. */
public final class MeasurementDelegate implements zzkk {

  public final zzdq delegate;

  public MeasurementDelegate(zzdq delegate) {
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
   * Names shift from here: zzf forwards to delegate.zza(), and zzg through zzj forward to
   * delegate.zzf through zzi, one letter back.
   */
  @Override
  public final long zzf() {
    return delegate.zza();
  }

  @Override
  public final String zzg() {
    return this.delegate.zzf();
  }

  @Override
  public final String zzh() {
    return delegate.zzg();
  }

  @Override
  public final String zzi() {
    return delegate.zzh();
  }

  @Override
  public final String zzj() {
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
  public final void zzb(zziu because) {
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
  public final void zza(zziu because) {
    delegate.zza(because);
  }

  @Override
  public final void zza(Bundle like) {
    delegate.zza(like);
  }

  @Override
  public final void zza(zzir because) {
    delegate.zza(because);
  }
}
