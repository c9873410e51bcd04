package talrebex.blockkw.Adapters

/**
 * The favourites list uses the ad rows of ItemsAdapter; FavActivity passes false, which adds the
 * un-favourite heart to each row.
 */
typealias FavItemsAdapter = ItemsAdapter
