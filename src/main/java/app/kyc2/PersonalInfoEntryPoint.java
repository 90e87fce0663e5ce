/*
 * Declares the no-argument inject hook that PersonalInfoFragmentBase calls once, on first attach.
 */
package app.kyc2;

public abstract interface PersonalInfoEntryPoint
{
  public abstract void inject();
}
