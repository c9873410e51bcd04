/*
 * When a category is picked, stores its id as a string on the fragment, then refreshes the
 * category adapter unless it is null.
 */
package talrebex.blockkw.Fragments

import talrebex.blockkw.Models.Category

internal class CategorySelectedHandler(
    private val items: MutableList<Category>,
    private val fragment: AddNewFragment
) : (Category) -> Unit {
    override fun invoke(clickedItem: Category) {
        fragment.CatId = clickedItem.id.toString()
        fragment.categoryAdapter?.notifyDataSetChanged()
    }
}
