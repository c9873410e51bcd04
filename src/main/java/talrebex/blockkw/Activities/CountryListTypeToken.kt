package talrebex.blockkw.Activities

import talrebex.blockkw.Models.Country
import com.google.gson.reflect.TypeToken

/**
 * Keeps List<Country> generic type for Gson parsing at runtime.
 */
internal class CountryListTypeToken : TypeToken<List<Country>>()
