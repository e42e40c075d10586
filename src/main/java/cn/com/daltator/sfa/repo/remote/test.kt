/*
 * Declares an empty class named test with no members.
 */
package cn.com.daltator.sfa.repo.remote

class test
