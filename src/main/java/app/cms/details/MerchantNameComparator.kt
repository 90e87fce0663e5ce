/*
 * Orders objects by merchant name, casting both arguments to MerchantItem.
 */
package app.cms.details

import com.renreren.model.cms.MerchantItem

class MerchantNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as MerchantItem).merchantName, (o2 as MerchantItem).merchantName)
    }

}
