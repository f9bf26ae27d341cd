/*
 * Wraps a single Jedis connection for key, string, hash and list commands. The constructor stores
 * the host in a static field, and the port is read from CfgInfo when the class loads. _init(db)
 * opens the connection and selects the database. Any other method called before _init fails,
 * because jedis is still null. Each method forwards to one Jedis command, or loops one command
 * over an array.
 */
package com.auto.framework.utils;

import com.auto.framework.cfg.CfgInfo;
import com.auto.framework.logger.LoggerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import redis.clients.jedis.Jedis;

public class RedisUtils {

    static LoggerUtils pLogger = new LoggerUtils();

    private static int PORT = CfgInfo.getRedisPort();

    /**
     * Because this field is static, constructing another RedisUtils changes the host that every
     * instance uses on its next _init.
     */
    private static String IP = "";

    /**
     * Stays null until _init runs, and is replaced on each later _init.
     */
    private Jedis jedis;

    public RedisUtils(String ip) {
        IP = ip;
    }

    public void _init(int db) {

       // A second _init closes the connection of the first.
       if (jedis != null) {
           jedis.close();
       }
       jedis = new Jedis(IP,PORT);

       // SELECT applies only to this connection, so the chosen database is lost once _init opens a
       // new one.
       jedis.select(db);
    }

    //删除key
    public void del(String key){

        jedis.del(key);

    }

    //清空当前缓存数据
    public void flush(){

        jedis.flushDB();

    }

    //key移动到指定数据库
    public void move(String key,int dbIndex){

        jedis.move(key,dbIndex);

    }

    //check当前数据库数据条数
    public long count(){

        return jedis.dbSize();

    }

    //判断是否存在记录
    public boolean exist(String key){

        return jedis.exists(key);

    }

    //数据字符通用操作分割线============================

    //获取key的字符串值
    public String getStringValue(String key){

        return jedis.get(key);

    }

    //设置key的字符串值
    public void setStringValue(String key,String value){

        jedis.set(key,value);
    }

    //数据哈希通用操作分割线============================

    //获取指定key的哈希数据条数
    public long getHashCount(String key){

        return jedis.hlen(key);

    }

    //设置key的hash值
    public void setHashValue(String key,String subKey,String value){

        jedis.hset(key,subKey,value);

    }

    //设置key的hash值列表
    public void setHashValues(String key, Map<String,String> map){

        // Writes every map entry under one key in a single HMSET command.
        jedis.hmset(key,map);

    }

    //获取key的hash值
    public String getHashValue(String key,String field){

        return jedis.hget(key,field);

    }

    //获取key的hash值列表
    public List<String> getHashValues(String key,String[] fields){

        List<String> li = new ArrayList<>();

        // Sends one HGET per field, in array order. A missing field adds null, so the list always
        // has the same length as fields.
        for(int i=0;i<fields.length;i++){

            li.add(getHashValue(key,fields[i]));

        }

        return li;
    }

    //删除key的hash节点
    public void hashValueDel(String key,String field){

        jedis.hdel(key,field);

    }

    //删除key的hash节点列表
    public void hashValuesDel(String key,String[] fields){

        // Sends one HDEL per field rather than a single multi-field command.
        for(int i=0;i<fields.length;i++){

            hashValueDel(key,fields[i]);

        }

    }

    //数据列表通用操作分割线==========================

    //获取指定key的list数据条数
    public Long getListCount(String key){

        return jedis.llen(key);

    }

    //插入list数据
    public void setListValue(String key,String value,boolean header){

        // When header is true the value goes to the head via LPUSH; otherwise it goes to the tail
        // via RPUSH.
        if(header) {
            jedis.lpush(key,value);
        }else
            jedis.rpush(key,value);
    }

    //插入list集合
    public void setListValues(String key,String value[],boolean header){

        // Values are pushed one at a time, so pushing ["a","b"] to the head leaves the list
        // starting b, a.
        for(int i=0;i<value.length;i++){

            setListValue(key,value[i],header);

        }
    }

    //根据位置查询
    public String getListValue(String key,Long index){

        return jedis.lindex(key,index);

    }

    //获取指定位置的list集合
    public List<String> getListValuesByRange(String key,String startRow,String endRow){

        // Converts 1-based inclusive positions to Redis 0-based indexes. For example, "1" and "3"
        // become LRANGE 0 2, the first three items. "0" becomes -1, which Redis reads as the last
        // item. Text that is not numeric throws NumberFormatException.
        return jedis.lrange(key,Long.valueOf(startRow)-1,Long.valueOf(endRow)-1);

    }

    //删除list中指定数量的value
    public void listValueDel(String key,long count,String value){

        // Following Redis LREM, a positive count removes matches from the head, a negative count
        // removes them from the tail, and 0 removes all of them.
        jedis.lrem(key,count,value);

    }

    /**
     * Uses the redis.host system property when it is set and database 4. It reads two hash fields,
     * then writes one.
     */
    public static void main(String[] args) {

        RedisUtils redis = new RedisUtils(System.getProperty("redis.host", "172.16.8.229"));

        redis._init(4);
        String[] list = new String[] {"test02","test03"};
        System.out.println(redis.getHashValues("hash01",list));
        redis.setHashValue("hash01","baidu.com","jfkdjfjdkfjdkfjdfjdkf00");
    }

    private class InvalidRedisUtils {


    }
}
