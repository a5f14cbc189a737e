/*
 * Shows the services running against a fresh H2 in-memory database loaded from classpath scripts.
 * Tests call dataSource to get a separate database each time.
 */
package com.syrizo.ehr.service;

import com.syrizo.ehr.service.impl.EhrNodeServiceImpl;
import com.syrizo.ehr.service.impl.StaffServiceImpl;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

import javax.sql.DataSource;
import java.util.UUID;

/**
 * 示例: 在 H2 内存库上执行 schema.sql 和 data.sql, 再在这个数据源上创建服务实现并调用
 */
public class Example {

    public static void main(String[] args) {
        DataSource dataSource = dataSource();
        EhrNodeService nodeService = new EhrNodeServiceImpl(dataSource);
        StaffService staffService = new StaffServiceImpl(dataSource);
        // Finds the level 3 ancestor of node 4 and prints its name.
        System.out.println("平台中心所在公司: " + nodeService.getById(nodeService.getParentIdByDeptLevel(4L, 3)).getName());
        System.out.println("赵工(4)的上级: " + staffService.getLeaderId(4L));
    }

    /**
     * 新的 H2 内存库
     */
    public static DataSource dataSource() {
        // A random UUID names a new database on each call. DB_CLOSE_DELAY=-1 keeps it alive after
        // each connection that DriverManagerDataSource opens is closed. MODE=MariaDB sets H2's
        // compatibility mode.
        DataSource dataSource = new DriverManagerDataSource(
                "jdbc:h2:mem:" + UUID.randomUUID() + ";MODE=MariaDB;DB_CLOSE_DELAY=-1");
        // schema.sql runs before data.sql, so the tables exist when rows are inserted.
        new ResourceDatabasePopulator(new ClassPathResource("schema.sql"), new ClassPathResource("data.sql"))
                .execute(dataSource);
        return dataSource;
    }
}
