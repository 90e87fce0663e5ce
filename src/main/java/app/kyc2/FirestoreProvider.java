/*
 * Returns one shared FirebaseFirestore per registered Firestore component, building it on first
 * request and caching it under the "(default)" key.
 */
package app.kyc2;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;

import registry.ComponentRegistry;

public final class FirestoreProvider
  implements ip.a_2
{
  public static FirebaseFirestore getFirestore(gk.f_2 module)
  {
    Objects.requireNonNull(module);
    com.google.firebase.firestore.c_2 component = ComponentRegistry.getInstance().get(com.google.firebase.firestore.c_2.class);
    cn.b_2.z(component, "Firestore component is not present.");
    // Locking the component makes the lookup and the put a single step, so concurrent callers get
    // the same instance.
    synchronized (component)
    {
      FirebaseFirestore cachedFirestore = (FirebaseFirestore)component.a.get("(default)");
      FirebaseFirestore firestore = cachedFirestore;
      if (cachedFirestore == null)
      {
        firestore = FirebaseFirestore.a(component.c, component.b, component.d, component, component.e);
        component.a.put("(default)", firestore);
      }
      return firestore;
    }
  }
}
