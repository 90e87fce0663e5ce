/*
 * PickPlanFragmentBase casts its component to this type and calls injectPickPlan once.
 */
package app.recharge;

public interface PickPlanCallback {
    void injectPickPlan();
}
