/*
 * Declares the no-argument inject hook that DmtRefundListFragmentBase calls once, on first attach.
 */
package app.dmt.refund;

public abstract interface DmtRefundListEntryPoint
{
  public abstract void inject();
}
