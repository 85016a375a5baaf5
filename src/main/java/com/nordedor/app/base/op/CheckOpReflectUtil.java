/*
 * Turns parallel arrays of type names and string values into the Class[] and Object[] that
 * reflective lookup and invoke need. The names int, float, double and boolean, in lower case or as
 * the boxed class name, map to primitive classes; any other name, such as "string", maps to
 * String.class and its value passes through unchanged.
 */
package com.nordedor.app.base.op;

import android.annotation.SuppressLint;

/**
 * 把类型名与字符串参数转换为反射调用所需的参数类型和参数值
 */
public class CheckOpReflectUtil
{

    /**
     * getMethodClass
     * @param type type
     * @return Class[]
     */
    public static Class[] getMethodClass(final String[] type)
    {
        // One slot per type name; getMethodObject sizes its array by param instead, so both inputs
        // must have equal length for types and values to line up.
        Class[] cs = new Class[type.length];
        for (int i = 0; i < cs.length; i++)
        {
            if (!type[i].trim().equals("") || type[i] != null)
            {
                // Matching is exact and case-sensitive: "INT" or "Int" falls to the String branch.
                if (type[i].equals("int") || type[i].equals("Integer"))
                {
                    cs[i] = int.class;
                }
                else if (type[i].equals("float") || type[i].equals("Float"))
                {
                    cs[i] = float.class;
                }
                else if (type[i].equals("double") || type[i].equals("Double"))
                {
                    cs[i] = double.class;
                }
                else if (type[i].equals("boolean") || type[i].equals("Boolean"))
                {
                    cs[i] = boolean.class;
                }
                else
                {
                    cs[i] = String.class;
                }

            }
        }
        return cs;
    }

    /**
     * getMethodObject
     * @param type type
     * @param param param
     * @return Object[]
     */
    @SuppressLint("UseValueOf")
    public static Object[] getMethodObject(final String[] type, final String[] param)
    {
        Object[] obj = new Object[param.length];
        for (int i = 0; i < obj.length; i++)
        {
            if (!param[i].trim().equals("") || param[i] != null)
            {
                if (type[i].equals("int") || type[i].equals("Integer"))
                {
                    // Text that is not a number, such as "abc", throws NumberFormatException here;
                    // the caller in CheckOpUtils catches any exception from this path.
                    obj[i] = new Integer(param[i]);
                }
                else if (type[i].equals("float") || type[i].equals("Float"))
                {
                    obj[i] = new Float(param[i]);
                }
                else if (type[i].equals("double") || type[i].equals("Double"))
                {
                    obj[i] = new Double(param[i]);
                }
                else if (type[i].equals("boolean") || type[i].equals("Boolean"))
                {
                    // Boolean's string constructor gives true only for "true", ignoring case; any
                    // other text gives false without throwing.
                    obj[i] = new Boolean(param[i]);
                }
                else
                {
                    obj[i] = param[i];
                }
            }
        }
        return obj;
    }
}
