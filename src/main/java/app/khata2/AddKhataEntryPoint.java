/*
 * Declares the no-argument inject hook that AddKhataFragmentBase calls once, on first attach.
 */
package app.khata2;

public abstract interface AddKhataEntryPoint
{
  public abstract void inject();
}
