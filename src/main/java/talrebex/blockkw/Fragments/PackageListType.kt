package talrebex.blockkw.Fragments

import talrebex.blockkw.Models.Package

import com.google.gson.reflect.TypeToken

// Gson type token for parsing a list of packages
class PackageListType : TypeToken<List<Package>>()
