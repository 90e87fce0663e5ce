/*
 * A function object that ignores its argument and returns null, with one shared instance.
 */
package app.recharge

class NullMapper : (Any?) -> Any? {
  override fun invoke(nullable: Any?): Any? {
    return null
  }

  companion object {
    val instance = NullMapper()
  }
}
