package talrebex.blockkw.Activities

import talrebex.blockkw.Models.Area
import com.google.gson.reflect.TypeToken

/**
 * Keeps List<Area> generic type for Gson parsing at runtime.
 */
internal class AreaListTypeToken : TypeToken<List<Area>>()
